/*
 * Card dialog assembled by its Builder. Setters store texts, a head string and two listeners.
 * create inflates the layout, copies the values into its views, hooks the OK and cancel taps to
 * the listeners and sizes the window to the screen width. getBackgroundDrawable is a standalone
 * helper that builds a solid shape whose top corners stay square.
 */
package com.sm.chamber.app.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.wsq.library.view.alertdialog.OnDialogClickListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareCardDialog extends Dialog {

    public ShareCardDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShareCardDialog(Context context) {
        super(context);
    }

    /**
     * The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so the
     * top corners are square, bottom-right uses btn_r and bottom-left uses radius. With radius 12
     * and btn_r 0, only the bottom-left corner is rounded. Color.parseColor throws
     * IllegalArgumentException for a color string it cannot parse.
     */
    public static GradientDrawable getBackgroundDrawable(String backgroundColor, float radius, float btn_r) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(backgroundColor));
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, btn_r, btn_r,
                radius, radius});//左上 右上 右下 左下
        return drawable;
    }


    public static class Builder {
        private Context context;
        /**
         * Shown in tv_to_name unless setTitle replaces it.
         */
        private String title = "商会议事厅";
        private String ok;
        private String cancel;
        private String message;
        private String positon;
        private String company;
        private String head;
        private boolean isInput = false;
        private String mTitleColor = "#000000";

        public Builder(Context context) {
            // An empty head makes create skip loading an image into iv_head.
            this.head = "";
            this.context = context;
            requestCode = -1;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置提示文本
         */
        public Builder setMessage(String message, String company, String positon) {
            // Each text goes to its own view: message to tv_update_message, company after a fixed
            // prefix in tv_company, and positon to tv_update_positon.
            this.message = message;
            this.company = company;
            this.positon = positon;
            return this;
        }

        public Builder setIsShowInput(boolean isInput) {
            this.isInput = isInput;
            return this;
        }

        public Builder setTitleColor(String color) {
            this.mTitleColor = color;
            return this;
        }

        public Builder setHead(String head) {
            this.head = head;
            return this;
        }

        private int requestCode;

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Called with BUTTON2 after the OK tap has already dismissed the dialog. It must be set
         * before OK can be tapped, because create invokes it directly.
         */
        private DialogInterface.OnClickListener checkInListener;

        public Builder setCheckIn(
                DialogInterface.OnClickListener listener) {
            this.checkInListener = listener;
            return this;
        }

        private OnDialogClickListener okListenerInput;

        /**
         * Called with BUTTON3 on the cancel tap. The dialog is not dismissed there, so this
         * listener has to close it.
         */
        private DialogInterface.OnClickListener cancelListener;

        /**
         * 取消按钮
         */
        public Builder setCancel(
                DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }


        @SuppressLint("InflateParams")
        public ShareCardDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ShareCardDialog dialog = new ShareCardDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_sharecard, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tv_ok = layout.findViewById(R.id.tv_ok);
            CircleImageView iv_head = layout.findViewById(R.id.iv_head);
            TextView tv_update_message = layout.findViewById(R.id.tv_update_message);
            TextView tv_update_cancel = layout.findViewById(R.id.tv_update_cancel);
            TextView tv_to_name = layout.findViewById(R.id.tv_to_name);
            TextView tv_company = layout.findViewById(R.id.tv_company);
            TextView tv_update_positon = layout.findViewById(R.id.tv_update_positon);
            tv_company.setText("[企业名片]" + company);
            tv_update_message.setText(message);
            tv_update_positon.setText(positon);
            if (!"".equals(head)) {
                ImageLoad.setHeader(context, iv_head, head);
            }


            tv_to_name.setText(title);

            tv_ok.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Dismiss runs first, so the listener receives a dialog that is already
                    // closed.
                    dialog.dismiss();
                    Builder.this.checkInListener.onClick(
                            dialog, BUTTON2);
                }
            });


            tv_update_cancel.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    Builder.this.cancelListener.onClick(
                            dialog, BUTTON3);
                }
            });

            //设置dialog的宽度为当前手机屏幕的宽度
            Window dialogWindow = dialog.getWindow();
            // Multiplying by 1.0 keeps the full width in pixels, and the height stays as the
            // window attributes already set it.
            float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
            p.width = (int) (screenWidth * 1.0F); //宽度
            dialogWindow.setAttributes(p);

            dialog.setContentView(layout);
            // Back presses and outside touches are ignored, which leaves OK and cancel as the only
            // ways out.
            dialog.setCancelable(false);
            return dialog;
        }
    }

}
