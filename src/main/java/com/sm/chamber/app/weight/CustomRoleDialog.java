/*
 * Builds a full-window dialog that either shows a message (type 0) or a single length-limited text
 * field (any other type). The Builder stores settings, and create() inflates the role layout,
 * shows the view for the chosen mode and wires the buttons. OK dismisses the dialog and reports
 * either a fixed empty result or the trimmed input. Cancel only dismisses. A static helper makes a
 * solid-color drawable rounded only at the bottom corners.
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

public class CustomRoleDialog extends Dialog {

    public CustomRoleDialog(Context context) {
        super(context);
    }

    public CustomRoleDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * 用于pop弹窗的背景的变化
     *
     * @param bgColor        背景颜色
     * @param r_bootom_left  左下角的圆角radius
     * @param r_bootom_right 右下角的圆角radius
     * @return 背景drawable
     */
    public static GradientDrawable getBackgroundDrawable(String bgColor, float r_bootom_left, float r_bootom_right) {
        // 创建drawable
        GradientDrawable drawable = new GradientDrawable();
        // 设置颜色
        drawable.setColor(Color.parseColor(bgColor));
        // 设置圆角, 只有底部两个角为圆角
        // 顺序为左上, 左上, 右上, 右上, 右下, 右下, 左下, 左下
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, r_bootom_right, r_bootom_right, r_bootom_left, r_bootom_left});

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. For
        // example, ("#FFFFFF", 6, 6) rounds both bottom corners by 6.
        return drawable;
    }

    /**
     * Chained setters only store values; create() reads type, title, message and the form settings
     * once. The OK handler reads mListener and type when clicked.
     */
    public static class Builder {
        private String message;
        private int type;
        private String title;
        /**
         * Nothing in this class reassigns this field, so form results carry 0 as the second value.
         */
        private int maxCount = 0;
        /**
         * The default input limit when setInputMaxLength is not called.
         */
        private int maxLength = 10;
        private String mInputMsg;
        private String mHintMsg;
        private Activity context;
        private OnDialogResultLisenter mListener;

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

        /**
         * 设置form的最大字符限制
         *
         * @param inputMaxLength
         * @return
         */
        public Builder setInputMaxLength(int inputMaxLength) {
            this.maxLength = inputMaxLength;
            return this;
        }

        /**
         * 设置form中hint
         *
         * @param hintMsg
         * @return
         */
        public Builder setHintMsg(String hintMsg) {
            this.mHintMsg = hintMsg;
            return this;
        }

        /**
         * 0-普通弹窗 1-form 弹窗
         *
         * @param type
         * @return
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }


        /**
         * form默认的显示信息
         *
         * @param inputMsg
         * @return
         */
        public Builder setInputMsg(String inputMsg) {
            this.mInputMsg = inputMsg;
            return this;
        }

        public Builder setOkBtn(OnDialogResultLisenter mListener) {

            this.mListener = mListener;
            return this;
        }

        public CustomRoleDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Uses the mystyle theme rather than the mystyled theme used by the other dialogs in
            // this package.
            final CustomRoleDialog dialog = new CustomRoleDialog(context, R.style.mystyle);
            View layout = inflater.inflate(R.layout.layout_dialog_role, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //标题
            TextView tv_title = (TextView) layout.findViewById(R.id.title);
            tv_title.setText(title);

            final EditText et_inputMessage = (EditText) layout.findViewById(R.id.et_inputMessage);
            // Plain mode makes only the message view visible. Form mode makes only the text field
            // visible, so exactly one of them is shown.
            if (type == 0) {
                TextView tv_message = (TextView) layout.findViewById(R.id.dialog_message);
                tv_message.setVisibility(View.VISIBLE);
                // A null message shows as empty text.
                tv_message.setText(message);
            } else {
                et_inputMessage.setVisibility(View.VISIBLE);
                et_inputMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                // Null and "" both count as empty, so the hint is used when there is no default
                // text.
                if (TextUtils.isEmpty(mInputMsg)) {
                    et_inputMessage.setHint(mHintMsg);
                } else {
                    et_inputMessage.setText(mInputMsg);
                    // The filter may shorten setText input, so the cursor is placed at the
                    // end of the text actually shown.
                    et_inputMessage.setSelection(et_inputMessage.getText().length());
                }
            }

            TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_dialog_cancel);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_dialog_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog is dismissed before the result is reported.
                    dialog.dismiss();
                    if (mListener != null) {
                        // Plain mode reports ("", 0). Form mode reports the trimmed text, for
                        // example " Tom " becomes ("Tom", 0).
                        if (type == 0)
                            mListener.onResult("", 0);
                        else
                            mListener.onResult(et_inputMessage.getText().toString().trim(), maxCount);
                    }

                }
            });

            // Cancel only closes the dialog; no callback is invoked.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            Window dialogWindow = dialog.getWindow();

            // The window covers the full display size in pixels.
            float width = context.getResources().getDisplayMetrics().widthPixels;
            float height = context.getResources().getDisplayMetrics().heightPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = (int) (1.0f * height);
            lp.width = (int) (width * 1.00f); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.setContentView(layout);
            // The back key does not dismiss the dialog.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    /**
     * Receives the trimmed form input, or "" for a plain dialog. The second value is 0.
     */
    public interface OnDialogResultLisenter {
        void onResult(String role_id, int maxCount);
    }


}
