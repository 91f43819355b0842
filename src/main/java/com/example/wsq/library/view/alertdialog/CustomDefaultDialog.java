/*
 * Builds a confirm dialog in code rather than from a layout. The Builder collects texts, input
 * options and listeners. create() stacks a title, a message, an input field and a button row in a
 * rounded white panel, wires the buttons and returns the dialog without showing it. Each create()
 * call makes a new dialog from the builder's current values.
 */
package com.example.wsq.library.view.alertdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.wsq.library.R;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;

/**
 * 标题、内容、可选输入框和确定/取消按钮的对话框。按钮不会自行关闭对话框，由监听决定。
 */
public class CustomDefaultDialog extends Dialog {

    public CustomDefaultDialog(Activity context) {
        super(context, R.style.FullScreenDialogAct);
    }

    public static class Builder {
        private Activity context;
        private String title;
        private String message;
        private boolean showMessage = true;
        private boolean showInput;
        private String hintMsg;
        private String inputMsg;
        private int maxLines = 1;
        /**
         * Integer.MAX_VALUE makes the length filter below a practical no-limit.
         */
        private int maxLength = Integer.MAX_VALUE;
        /**
         * -1 keeps EditText's default input type, which create() leaves untouched.
         */
        private int inputType = -1;
        private String okText;
        private String cancelText;
        private DialogInterface.OnClickListener okListener;
        private OnDialogClickListener okInputListener;
        private DialogInterface.OnClickListener cancelListener;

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

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setIsShowInput(boolean showInput) {
            this.showInput = showInput;
            return this;
        }

        public Builder setHintMsg(String hintMsg) {
            this.hintMsg = hintMsg;
            return this;
        }

        public Builder setInputMsg(String inputMsg) {
            this.inputMsg = inputMsg;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setInputMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * 输入框类型，取值同 InputType
         */
        public void setInputType(int inputType) {
            // Unlike the other setters this returns nothing, so it cannot be chained.
            this.inputType = inputType;
        }

        /**
         * If both setOkBtn overloads are used, the input listener wins on click, whatever the call
         * order.
         */
        public Builder setOkBtn(String text, DialogInterface.OnClickListener listener) {
            okText = text;
            okListener = listener;
            return this;
        }

        /**
         * 确定时把输入框内容（去掉首尾空白）交给监听
         */
        public Builder setOkBtn(String text, OnDialogClickListener listener) {
            okText = text;
            okInputListener = listener;
            return this;
        }

        public Builder setCancelBtn(String text, DialogInterface.OnClickListener listener) {
            cancelText = text;
            cancelListener = listener;
            return this;
        }

        public CustomDefaultDialog create() {
            final CustomDefaultDialog dialog = new CustomDefaultDialog(context);
            // The bottom padding is 0 because the 50dp button row forms the lower edge.
            int dp16 = DensityUtil.dp2px(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(dp16, dp16, dp16, 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, R.color.color_white));
            background.setCornerRadius(DensityUtil.dp2px(context, 8));
            layout.setBackground(background);

            // onText adds each view to its parent as it creates it, so these calls fix the
            // vertical order: title, message, input, buttons.
            TextView tvTitle = onText(layout, title, 17, R.color.default_color_gray_1);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            TextView tvMessage = onText(layout, message, 15, R.color.default_color_gray_1);
            // The message needs both showMessage and non-empty text.
            tvMessage.setVisibility(showMessage && !TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);

            final EditText etInput = new EditText(context);
            etInput.setTextSize(15);
            etInput.setHint(hintMsg);
            etInput.setMaxLines(maxLines);
            etInput.setSingleLine(maxLines == 1);
            if (inputType != -1) etInput.setInputType(inputType);
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            if (!TextUtils.isEmpty(inputMsg)) {
                etInput.setText(inputMsg);
                // Moving the cursor to the end lets typing continue after the preset text.
                etInput.setSelection(etInput.getText().length());
            }
            // The field is built even when hidden, and the ok click still reads it, so a hidden
            // field with a preset inputMsg still delivers that text.
            etInput.setVisibility(showInput ? View.VISIBLE : View.GONE);
            layout.addView(etInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 50)));
            TextView tvCancel = onText(buttons, cancelText, 16, R.color.default_color_gray_2);
            // Cancel is hidden only when it has no text. The ok button always shows, with a
            // default label when okText is null.
            tvCancel.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a cancel listener the click does nothing and the dialog stays open.
                    if (cancelListener != null) cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            TextView tvOk = onText(buttons, okText == null ? "确定" : okText, 16, R.color.color_theme);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input listener takes precedence over the plain one. Only when neither is
                    // set does ok dismiss the dialog itself; otherwise the listener has to close
                    // it.
                    if (okInputListener != null) {
                        okInputListener.onClick(dialog, etInput.getText().toString().trim(), DialogInterface.BUTTON_POSITIVE);
                    } else if (okListener != null) {
                        okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, and a gone cancel button takes no
            // share, so ok then spans the row. These params replace those onText gave.
            for (TextView button : new TextView[]{tvCancel, tvOk}) {
                button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // The panel is four fifths of the screen width, so 864px on a 1080px screen, and as
            // tall as its content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Creates a centered TextView with its size in sp, a color resource and 12dp of bottom
         * padding, then appends it to parent.
         */
        private TextView onText(LinearLayout parent, String text, int size, int colorId) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(size);
            textView.setTextColor(ContextCompat.getColor(context, colorId));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 0, 0, DensityUtil.dp2px(context, 12));
            parent.addView(textView);
            return textView;
        }
    }
}
