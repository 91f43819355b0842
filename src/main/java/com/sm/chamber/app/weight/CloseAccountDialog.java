/*
 * Builds a full-screen, non-cancelable confirmation dialog with a title, a message, an optional
 * text input and OK and cancel views. Chained Builder setters only store values, and create()
 * reads them to inflate the layout and wire the buttons, so every setter must be called before
 * create(). OK dismisses the dialog and reports either the trimmed input or an empty string to the
 * result listener. Cancel only forwards to the cancel listener. A static helper builds a
 * solid-color drawable with only its bottom corners rounded.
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sm.chamber.app.R;

/**
 * 注销
 */
public class CloseAccountDialog extends Dialog {

    public CloseAccountDialog(Context context) {
        super(context);
    }

    public CloseAccountDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private static int START_AG;
        private static int END_AG;
        private static int START_SECRET;
        private static int END_SECRET;
        /**
         * 协议文本被点击
         */
        public final static int ARGEEMENT_TEXT_CLICK = 1;
        /**
         * 隐私文本被点击
         */
        public final static int SECRET_TEXT_CLICK = 2;
        /**
         * 同意按钮被点击
         */
        public final static int ARGEE_BTN_CLICK = 3;
        /**
         * 不同意按钮被点击
         */
        public final static int NOT_ARGEE_BTN_CLICK = 4;

        private Activity context;
        /**
         * Passed unchanged to onResult; since it has no setter and is never reassigned, it is
         * always 0 in this code.
         */
        private int maxCount=0;
        /**
         * Becomes the LengthFilter limit when the input box is shown; for example, with the
         * default of 10 an eleventh typed character is dropped.
         */
        private int maxLength=10;//默认输入是10位

        private String title;
        private String message;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener linkListener;
        private OnDialogResultLisenter mListener;
        /**
         * 0: 不显示输入框
         * 其他: 显示输入框
         */
        private int type;
        private String mHintMsg;
        private String mInputMsg;


        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setTitle(String message) {
            this.title = message;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setInputMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setHintMsg(String hintMsg) {
            this.mHintMsg = hintMsg;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setInputMsg(String hintMsg) {
            this.mInputMsg = hintMsg;
            return this;
        }

        public Builder setOkBtn(OnDialogResultLisenter mListener) {
            this.mListener = mListener;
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
         * Every value is read at this point, so later setter calls do not change a dialog already
         * created.
         */
        public CloseAccountDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CloseAccountDialog dialog = new CloseAccountDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_close_account, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_title = ((TextView) layout.findViewById(R.id.tv_privacy_title));
            tv_title.setText(title);

            TextView cancelView = ((TextView) layout.findViewById(R.id.tv_dialog_cancel));
            final TextView okView = ((TextView) layout.findViewById(R.id.tv_dialog_ok));
            TextView tv_message = ((TextView) layout.findViewById(R.id.tv_message));
            tv_message.setText(message);
            final EditText et_inputMessage = (EditText) layout.findViewById(R.id.et_inputday);
            // The input box appears only when type is non-zero. A preset text takes precedence
            // over the hint and puts the cursor at its end; for example, "abc" places the cursor
            // at 3.
            if(type!=0){
                et_inputMessage.setVisibility(View.VISIBLE);
                et_inputMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                if(TextUtils.isEmpty(mInputMsg)) {
                    et_inputMessage.setHint(mHintMsg);
                }else {
                    et_inputMessage.setText(mInputMsg);
                    et_inputMessage.setSelection(et_inputMessage.getText().length());
                }
            }

            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the listener runs, so a listener that opens another
                    // dialog will not stack it on this one.
                    dialog.dismiss();
                    if (mListener != null) {
                        // With no input box, the listener always receives an empty string and 0.
                        if(type==0){
                            mListener.onResult("",0);
                        }else {
                            mListener.onResult(et_inputMessage.getText().toString().trim(), maxCount);
                        }
                    }
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel does not dismiss on its own; with setCancelable(false) below, the
                    // cancel listener decides whether the dialog closes, and it receives 0 as the
                    // button id.
                    cancelListener.onClick(dialog, 0);
                }
            });

            Window dialogWindow = dialog.getWindow();
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            float screenWidth = ((float) d.widthPixels);
            float screenHeight = ((float) d.heightPixels);
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // A factor of 1 sizes the window to the full display width and height.
            p.height = (int) (screenHeight * 1);//设置高度
            p.width = (int) (screenWidth * 1);//设置宽度
            dialogWindow.setAttributes(p);

            dialog.setContentView(layout);
            // Back presses and outside touches cannot close it, so only the two buttons end the
            // dialog.
            dialog.setCancelable(false);
            return dialog;
        }

    }


    /**
     * Receives the trimmed input text and the builder's maxCount when OK is tapped.
     */
    public interface OnDialogResultLisenter {
        void onResult(String name, int maxCount);
    }


    /**
     * Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException
     * otherwise. The radii array holds x and y pairs for top-left, top-right, bottom-right and
     * bottom-left, so the top corners stay square; for example, bottomLeft 8 and bottomRight 8
     * round both bottom corners by 8 pixels.
     */
    public static GradientDrawable getBackgroundDrawable(String backgroundColor, float bottomLeft,
                                                         float bottomRight) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(backgroundColor));
        float[] radius = new float[]{0, 0, 0, 0, bottomRight, bottomRight, bottomLeft, bottomLeft};
        gradientDrawable.setCornerRadii(radius);
        return gradientDrawable;
    }
}
