/*
 * Builds a full-screen, non-cancelable dialog from layout_dialog_day that shows a title, an
 * optional length-limited text field and ok/cancel buttons. Callers chain the Builder setters and
 * then call create(). create() reads the stored fields once, so later setter calls do not change a
 * dialog already built. The ok button dismisses the dialog and, when a listener is set, reports
 * the entered text through OnDialogResultLisenter; cancel only dismisses. The static
 * getBackgroundDrawable helper builds a solid-color shape with square top corners and separately
 * rounded bottom corners.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sm.chamber.app.R;

public class DayDialog extends Dialog {
    public DayDialog(Context context) {
        super(context);
    }

    /**
     * 根据左右值、构造shape背景色
     */
    public static GradientDrawable getBackgroundDrawable(String color, float left, float right) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some color names, and
        // throws IllegalArgumentException for a string it cannot parse.
        drawable.setColor(Color.parseColor(color));
        // setCornerRadii takes four x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so the four zeros below keep both top corners square.
        float[] radiusList = new float[8];
        radiusList[0] = 0;
        radiusList[1] = 0;
        radiusList[2] = 0;
        radiusList[3] = 0;
        // Indices 4 and 5 round the bottom-right corner with right, and 6 and 7 round the
        // bottom-left with left; for example, left 12 and right 0 rounds only the bottom-left
        // corner.
        radiusList[4] = right;
        radiusList[5] = right;
        radiusList[6] = left;
        radiusList[7] = left;
        drawable.setCornerRadii(radiusList);
        return drawable;
    }

    public DayDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Activity context;
        private String title;
        private String message;

        private OnDialogResultLisenter mListener;

        /**
         * Zero keeps the input field untouched and makes ok report an empty result; any other
         * value shows the EditText and makes ok report its text.
         */
        private int type;
        /**
         * Only initialized here, so the count passed to onResult is always 0.
         */
        private int maxCount = 0;
        /**
         * Character limit applied through an InputFilter when the input field is shown; defaults
         * to 10.
         */
        private int maxLength = 10;

        /**
         * Prefilled text; when it is null or empty, mHintMsg is shown as the hint instead.
         */
        private String mInputMsg;
        private String mHintMsg;

        public Builder(Activity context) {
            this.context = context;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setInputMaxLength(int length) {
            this.maxLength = length;
            return this;
        }

        public Builder setHintMsg(String hint) {
            this.mHintMsg = hint;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setInputMsg(String msg) {
            this.mInputMsg = msg;
            return this;
        }

        /**
         * Stores the result callback fired by the ok button; without it, ok only dismisses.
         */
        public Builder setOkBtn(OnDialogResultLisenter listener) {
            this.mListener = listener;
            return this;
        }


        public DayDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final DayDialog dialog = new DayDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_day, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.title)).setText(title);

            final EditText et_inputMessage = ((EditText) layout.findViewById(R.id.et_inputday));
            if (type != 0) {
                et_inputMessage.setVisibility(View.VISIBLE);
                et_inputMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                if (TextUtils.isEmpty(mInputMsg)) {
                    et_inputMessage.setHint(mHintMsg);
                } else {
                    et_inputMessage.setText(mInputMsg);
                    // Moves the cursor to the end of the prefilled text, for example after all
                    // three characters of "abc".
                    et_inputMessage.setSelection(et_inputMessage.getText().length());
                }
            }

            final TextView tv_cancel_view = layout.findViewById(R.id.tv_dialog_cancel);
            //确定逻辑
            final TextView tv_ok_view = layout.findViewById(R.id.tv_dialog_ok);
            tv_ok_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback runs; the EditText still holds its text for
                    // the read in the else branch.
                    dialog.dismiss();
                    if (mListener != null) {
                        if (type == 0) {
                            mListener.onResult("", 0);
                        } else {
                            // Trims surrounding whitespace, so "  45 " is reported as "45" and an
                            // all-space entry as "".
                            mListener.onResult(et_inputMessage.getText().toString().trim(), maxCount);
                        }
                    }
                }
            });

            tv_cancel_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            final Window dialogWindow = dialog.getWindow();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Multiplying by 1.0f keeps the full size, so on a 1080x2340 display the window is
            // 1080 pixels wide and 2340 tall.
            lp.height = (int) (height * 1.0f);
            lp.width = (int) (width * 1.0f);

            dialogWindow.setAttributes(lp);
            dialog.setContentView(layout);
            // Back presses and outside touches no longer close the dialog; only the two buttons
            // do.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    /**
     * 结果回调
     */
    public interface OnDialogResultLisenter {
        /**
         * result is the trimmed input, or "" when type is 0; count is the builder's maxCount.
         */
        void onResult(String result, int count);
    }


}
