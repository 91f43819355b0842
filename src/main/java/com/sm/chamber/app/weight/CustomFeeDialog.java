/*
 * Builds a full-window dialog with a title, a close control, and OK and cancel controls. Its
 * Builder stores the title and two callbacks, and create() inflates the layout, fills in the title
 * and wires the click handlers. OK dismisses the dialog and reports a fixed empty result. The
 * cancel control hands the dialog to the caller's DialogInterface listener instead of closing it
 * itself. A static helper produces a solid-color background drawable that is rounded only at its
 * bottom corners.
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

public class CustomFeeDialog extends Dialog {

    public CustomFeeDialog(Context context) {
        super(context);
    }

    public CustomFeeDialog(Context context, int theme) {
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

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. For
        // example, ("#FFFFFF", 8, 16) gives a white shape with bottom-left radius 8, bottom-right
        // radius 16 and square top corners.
        return drawable;
    }

    /**
     * Chained setters each return this. The title is read only once, inside create(). The click
     * handlers read mListener and mCancelListener at click time, so a later setOkBtn or
     * setCancelBtn call on the same builder still changes what a shown dialog calls.
     */
    public static class Builder {
        private String title;

        /**
         * The Activity supplies the layout inflater, the themed dialog and the display metrics
         * used in create().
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
         * A null listener is allowed; OK then only dismisses.
         */
        public Builder setOkBtn(OnDialogResultLisenter mListener) {

            this.mListener = mListener;
            return this;
        }

        public Builder setCancelBtn(DialogInterface.OnClickListener listener) {
            this.mCancelListener = listener;
            return this;
        }

        public CustomFeeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The dialog takes its window styling from the mystyled theme resource.
            final CustomFeeDialog dialog = new CustomFeeDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_fee, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //标题
            TextView tv_title = (TextView) layout.findViewById(R.id.title);
            // A null title shows as empty text in the TextView.
            tv_title.setText(title);

            //关闭
            TextView tv_close = (TextView) layout.findViewById(R.id.tv_cancel);
            // The close control only dismisses; no callback runs.
            tv_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_dialog_cancel);
            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_dialog_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, and the result is fixed at
                    // ("", 0), because this dialog has no input to report.
                    dialog.dismiss();
                    if (mListener != null)
                        mListener.onResult("", 0);

                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // -2 is DialogInterface.BUTTON_NEGATIVE. The dialog is not dismissed here, so
                    // it stays open unless the listener dismisses it through the DialogInterface
                    // it receives; with no listener set, the press does nothing.
                    if (mCancelListener != null)
                        mCancelListener.onClick(dialog, -2);

                }
            });

            Window dialogWindow = dialog.getWindow();

            // The window is sized to the whole display. For example, on a 1080x1920 screen, lp
            // becomes 1080 wide and 1920 high.
            float width = context.getResources().getDisplayMetrics().widthPixels;
            float height = context.getResources().getDisplayMetrics().heightPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = (int) (1.0f * height);
            lp.width = (int) (width * 1.00f); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.setContentView(layout);
            // The back key does not close the dialog; only the controls wired above do.
            dialog.setCancelable(false);
            return dialog;
        }


    }

    /**
     * Receives the OK result; this dialog always passes an empty role_id and 0.
     */
    public interface OnDialogResultLisenter {
        void onResult(String role_id, int maxCount);
    }


}
