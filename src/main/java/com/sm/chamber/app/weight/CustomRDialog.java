/*
 * Builds a full-window dialog with a title, a close control, and OK and cancel controls. Its
 * Builder stores the title and two callbacks until create() inflates the layout and wires the
 * handlers. OK dismisses the dialog and reports an empty fixed result. The cancel control passes
 * the dialog to a caller-supplied DialogInterface listener without dismissing it. A static helper
 * makes a solid-color drawable rounded only at the bottom.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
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

import com.sm.chamber.app.R;

public class CustomRDialog extends Dialog {

    public CustomRDialog(Context context) {
        super(context);
    }

    public CustomRDialog(Context context, int theme) {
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

        // Color.parseColor throws IllegalArgumentException for an unknown color string. For
        // example, ("#FF0000", 0, 10) rounds only the bottom-right corner, by 10.
        return drawable;
    }

    /**
     * create() reads the title once. The click handlers read the listener fields when pressed, so
     * setting them after create() still takes effect for that dialog.
     */
    public static class Builder {
        private String title;

        /**
         * Supplies the inflater, the themed dialog and the display size.
         */
        private Activity context;
        private OnDialogResultLisenter mListener;
        private DialogInterface.OnClickListener mCancelListener;

        public Builder(Activity context) {
            this.context = context;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * May be null; OK then only dismisses.
         */
        public Builder setOkBtn(OnDialogResultLisenter mListener) {

            this.mListener = mListener;
            return this;
        }

        public Builder setCancelBtn(DialogInterface.OnClickListener listener) {
            this.mCancelListener = listener;
            return this;
        }

        public CustomRDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomRDialog dialog = new CustomRDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_r, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //标题
            TextView tv_title = (TextView) layout.findViewById(R.id.title);
            tv_title.setText(title);

            // The close control only dismisses.
            TextView tv_close = (TextView) layout.findViewById(R.id.tv_cancel);
            tv_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_dialog_cancel);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_dialog_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog is dismissed first, then the listener gets the fixed result ("",
                    // 0).
                    dialog.dismiss();
                    if (mListener != null) {

                        mListener.onResult("", 0);
                    }

                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // -2 is DialogInterface.BUTTON_NEGATIVE. The dialog stays open unless the
                    // listener dismisses it through the interface it receives; with no listener
                    // set, the press has no effect.
                    if (mCancelListener != null)
                        mCancelListener.onClick(dialog, -2);

                }
            });

            Window dialogWindow = dialog.getWindow();

            // The window takes the full display size; on a 720x1280 screen, lp becomes 720 by
            // 1280.
            float width = context.getResources().getDisplayMetrics().widthPixels;
            float height = context.getResources().getDisplayMetrics().heightPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = (int) (1.0f * height);
            lp.width = (int) (width * 1.00f); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.setContentView(layout);
            // Back presses do not close the dialog.
            dialog.setCancelable(false);
            return dialog;
        }
    }


    /**
     * This dialog only ever passes "" and 0.
     */
    public interface OnDialogResultLisenter {
        void onResult(String role_id, int maxCount);
    }

}
