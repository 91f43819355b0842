/*
 * Builds a full-screen, non-cancelable dialog from layout_dialog_oppo_reason with a title, a
 * message, an optional length-limited input field and two buttons. The window dims what lies
 * behind it to half brightness. Builder setters store values that create() reads once. The ok
 * button dismisses the dialog and reports through OnDialogResultLisenter when one is set. The
 * cancel button only forwards the dialog to the setCancle listener, which decides whether to close
 * it. getBackgroundDrawable builds a solid shape whose top corners are square and whose bottom
 * corners take the given radii.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class OppoReasonDialog extends Dialog {
    public OppoReasonDialog(Context context) {
        super(context);
    }

    /**
     * 根据左右值、构造shape背景色
     */
    public static GradientDrawable getBackgroundDrawable(String color, float left, float right) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException when the string is not a parsable
        // color.
        drawable.setColor(Color.parseColor(color));
        // setCornerRadii reads four x/y pairs: top-left, top-right, bottom-right, bottom-left; the
        // first four entries stay 0 for square top corners.
        float[] radiusList = new float[8];
        radiusList[0] = 0;
        radiusList[1] = 0;
        radiusList[2] = 0;
        radiusList[3] = 0;
        // right rounds the bottom-right corner and left the bottom-left; for example, left 10 and
        // right 10 rounds both bottom corners equally.
        radiusList[4] = right;
        radiusList[5] = right;
        radiusList[6] = left;
        radiusList[7] = left;
        drawable.setCornerRadii(radiusList);
        return drawable;
    }

    public OppoReasonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Activity context;
        private String title;
        private String message;

        private OnDialogResultLisenter mListener;

        /**
         * 0 leaves the input field untouched and makes ok report ""; any other value shows the
         * field and makes ok report its text.
         */
        private int type;
        /**
         * Only initialized here, so the count handed to onResult is always 0.
         */
        private int maxCount = 0;
        /**
         * Maximum number of characters the input field accepts when shown; defaults to 10.
         */
        private int maxLength = 10;

        private String mInputMsg;
        private String mHintMsg;

        public static final int ARGEEMENT_TEXT_CLICK = 1;
        public static final int SECRET_TEXT_CLICK = 2;
        public static final int ARGEE_BTN_CLICK = 3;
        public static final int NOT_ARGEE_BTN_CLICK = 4;

        /**
         * Invoked with which 0 when cancel is tapped; create() calls it without a null check, so
         * it must be set before the cancel button is used.
         */
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener linkListener;
        private static int START_AG;
        private static int END_AG;

        private static int START_SECRET;
        private static int END_SECRET;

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

        public Builder setOkBtn(OnDialogResultLisenter listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setCancle(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setLink(DialogInterface.OnClickListener listener) {
            this.linkListener = listener;
            return this;
        }

        /**
         * Reads the builder fields once and returns the dialog unshown; button labels come from
         * the layout, since this builder has no label setters.
         */
        public OppoReasonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final OppoReasonDialog dialog = new OppoReasonDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_oppo_reason, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.tv_privacy_title)).setText(title);
            final TextView tv_cancel_view = layout.findViewById(R.id.tv_dialog_cancel);
            final TextView tv_ok_view = layout.findViewById(R.id.tv_dialog_ok);

            final TextView msgView = layout.findViewById(R.id.tv_message);
            msgView.setText(message);



            final EditText et_inputMessage = ((EditText) layout.findViewById(R.id.et_inputday));
            if (type != 0) {
                et_inputMessage.setVisibility(View.VISIBLE);
                et_inputMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                // With no prefilled text, the hint from setHintMsg is shown in the empty field.
                if (TextUtils.isEmpty(mInputMsg)) {
                    et_inputMessage.setHint(mHintMsg);
                } else {
                    et_inputMessage.setText(mInputMsg);
                    // Puts the cursor after the prefilled text so typing continues at the end.
                    et_inputMessage.setSelection(et_inputMessage.getText().length());
                }
            }


            //确定逻辑
            tv_ok_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing comes first; the EditText still holds its text, so the callback
                    // below reads what was typed.
                    dialog.dismiss();
                    if (mListener != null) {
                        if (type == 0) {
                            mListener.onResult("", 0);
                        } else {
                            // Trims the text, so " no time " is reported as "no time".
                            mListener.onResult(et_inputMessage.getText().toString().trim(), maxCount);
                        }
                    }
                }
            });

            tv_cancel_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here; the listener receives it and must call
                    // dismiss() if cancel should close it.
                    cancelListener.onClick(dialog, 0);
                }
            });

            final Window dialogWindow = dialog.getWindow();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // A dim amount of 0.5 darkens the content behind to half; it only takes effect
            // together with FLAG_DIM_BEHIND, added after setAttributes.
            lp.dimAmount = 0.5f;
            lp.height = (int) (height * 1.0f);
            // The 1.0f factor keeps the full display size, for example a width of 1080 pixels on a
            // 1080-pixel-wide screen.
            lp.width = (int) (width * 1.0f);

            dialogWindow.setAttributes(lp);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setContentView(layout);
            // Back presses and outside touches do not close the dialog; only the two buttons act.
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
