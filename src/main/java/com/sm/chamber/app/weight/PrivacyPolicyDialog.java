/*
 * Builds the first-launch privacy consent dialog. The Builder collects a title, a type value and
 * three listeners, then create() inflates the message layout, makes the link text inside the
 * message tappable and wires the agree and decline buttons. Agree dismisses the dialog and then
 * reports to the result listener with the stored type. Decline and the link only forward the
 * dialog to their listeners and leave it open unless those listeners close it. Back presses and
 * outside taps cannot close the dialog.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sm.chamber.app.R;

/**
 * 首次启动的隐私政策弹框：同意、不同意，点击《隐私政策》查看全文
 */
public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Activity context;
        private String title;
        private int type;
        /**
         * Called after the dialog closes on 同意; it may be left null.
         */
        private OnDialogResultLisenter mListener;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener linkListener;
        /**
         * The same constant is placed in the message and then located in it, so the clickable span
         * always covers exactly this text.
         */
        private static final String LINK = "《隐私政策》";

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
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

        public PrivacyPolicyDialog create() {
            // Created first so that the span and button listeners below can capture it as a final
            // local.
            final PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(context, R.style.mystyled);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_message, null);
            ((TextView) layout.findViewById(R.id.tv_privacy_title)).setText(title);
            // The layout's input field is not used by this dialog, so it is removed from layout
            // with GONE.
            layout.findViewById(R.id.et_inputday).setVisibility(View.GONE);
            String message = "感谢您的信任！在使用前请仔细阅读" + LINK + "，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意该政策。";
            SpannableString text = new SpannableString(message);
            // LINK is part of message, so indexOf finds it; the span runs from start to start plus
            // 6, the length of 《隐私政策》.
            int start = message.indexOf(LINK);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkListener != null) {
                        linkListener.onClick(dialog, 0);
                    }
                }
            }, start, start + LINK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView msgView = layout.findViewById(R.id.tv_message);
            msgView.setText(text);
            // Without LinkMovementMethod the span would be drawn, but taps on it would not reach
            // its onClick.
            msgView.setMovementMethod(LinkMovementMethod.getInstance());
            TextView tv_ok_view = layout.findViewById(R.id.tv_dialog_ok);
            TextView tv_cancel_view = layout.findViewById(R.id.tv_dialog_cancel);
            tv_ok_view.setText("同意");
            tv_cancel_view.setText("不同意");
            tv_ok_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so whatever the listener shows next appears
                    // after the dialog is gone.
                    dialog.dismiss();
                    if (mListener != null) {
                        // The result string is always empty; only type carries information back.
                        mListener.onResult("", type);
                    }
                }
            });
            tv_cancel_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike agree, this does not dismiss the dialog; the listener decides whether
                    // to close it.
                    cancelListener.onClick(dialog, 0);
                }
            });
            dialog.setContentView(layout);
            //只能通过按钮关闭
            dialog.setCancelable(false);
            return dialog;
        }
    }

    /**
     * 结果回调
     */
    public interface OnDialogResultLisenter {
        /**
         * count receives the value given to setType.
         */
        void onResult(String result, int count);
    }
}
