/*
 * Builds a full-window dialog with a role selector and an optional amount field. The selector row
 * shows the first role at creation and opens a dropdown for choosing another. The Builder keeps
 * the selection state in fields that create() and the popup callback in onSelectRole both update.
 * In form mode, OK refuses empty input with a toast and keeps the dialog open. Otherwise OK
 * reports the trimmed input and the chosen row index, then dismisses.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wsq.library.listener.PopupItemListener;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class CustomYearFeeDialog extends Dialog {

    public CustomYearFeeDialog(Context context) {
        super(context);
    }

    public CustomYearFeeDialog(Context context, int theme) {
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

        // Color.parseColor throws IllegalArgumentException for an unparseable string. For example,
        // ("#FFFFFF", 10, 10) rounds both bottom corners by 10.
        return drawable;
    }

    /**
     * Builder state outlives create(): the dropdown callback later rewrites tv_count, roleId,
     * roleName and maxCount.
     */
    public static class Builder {
        /**
         * Starts at 0, which matches the first role that create() shows in tv_count. An OK without
         * a pick therefore reports index 0.
         */
        private int maxCount = 0;
        /**
         * Hold the "role_id" and "name" of the most recent dropdown pick as strings.
         */
        private String roleId;
        private String roleName;
        private String title;
        private int maxLength = 10;
        private int type;
        private String mInputMsg;
        private String mHintMsg;
        private String message;
        private Activity context;
        private OnDialogResultLisenter mListener;
        /**
         * Must be non-null and non-empty before create(), because create() reads its first entry.
         */
        private List<Map<String, Object>> mRoleList;

        /**
         * Assigned in create() and later updated by onSelectRole, so the selector works only after
         * create().
         */
        TextView tv_count;
        LinearLayout ll_max_count;

        public Builder(Activity context) {
            this.context = context;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setmRoleList(List<Map<String, Object>> roleList) {
            this.mRoleList = roleList;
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


        public CustomYearFeeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomYearFeeDialog dialog = new CustomYearFeeDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_year_role, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //标题
            TextView tv_title = (TextView) layout.findViewById(R.id.title);
            tv_title.setText(title);


            tv_count = (TextView) layout.findViewById(R.id.tv_count);
            // get(0) throws NullPointerException if no list was set and IndexOutOfBoundsException
            // if it is empty. A first map without "name" displays "null".
            tv_count.setText(mRoleList.get(0).get("name") + "");
            ll_max_count = (LinearLayout) layout.findViewById(R.id.ll_max_count);
            final EditText et_inputMessage = (EditText) layout.findViewById(R.id.et_inputMessage);
            // Only type 0 leaves the amount field hidden and unfiltered.
            if (type != 0) {
                et_inputMessage.setVisibility(View.VISIBLE);
                et_inputMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                // Null and "" both count as empty here, so the hint shows whenever there is no
                // default amount.
                if (TextUtils.isEmpty(mInputMsg)) {
                    et_inputMessage.setHint(mHintMsg);
                } else {
                    et_inputMessage.setText(mInputMsg);
                    // The filter may shorten setText input, so the cursor goes to the end of the
                    // text actually shown.
                    et_inputMessage.setSelection(et_inputMessage.getText().length());
                }
            }
            // The selector opens the dropdown in both modes.
            ll_max_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSelectRole();

                }
            });


            TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_dialog_cancel);

            TextView tv_ok = (TextView) layout.findViewById(R.id.tv_dialog_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // With no listener set, OK skips validation and simply dismisses.
                    if (mListener != null) {
                        if (type == 0)
                            mListener.onResult("", 0);
                        else {
                            // Whitespace-only input such as "   " trims to "", so a toast asks for
                            // an amount. The early return skips dismiss(), which leaves the dialog
                            // open for correction.
                            if (et_inputMessage.getText().toString().trim().equals("")) {
                                ToastUtils.onToast("请输入金额");
                                return;
                            }
                            // For example, input " 200 " with the second row picked reports
                            // ("200", 1).
                            mListener.onResult(et_inputMessage.getText().toString().trim(), maxCount);
                        }

                    }
                    // Dismissal comes after the listener call, so the listener runs while the
                    // dialog is still showing.
                    dialog.dismiss();

                }
            });


            tv_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cancel closes without a callback.
                    dialog.dismiss();

                }
            });

            Window dialogWindow = dialog.getWindow();

            // The window takes the full display size; on a 1080x2340 screen, lp becomes 1080 by
            // 2340.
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

        /**
         * 选择角色
         */
        private void onSelectRole() {

            // Each click builds a new popup over the current mRoleList. Its width matches the
            // selector row and it drops down beneath that row.
            PopupWindow mPopupWindow = new List_Top_Popup(context, mRoleList, ll_max_count.getWidth(), new PopupItemListener() {
                @Override
                public void onClickItemListener(PopupWindow popupWindow, int position, Map maps) {
                    popupWindow.dismiss();
                    try {
                        // A missing key becomes the text "null" through string concatenation. Any
                        // exception is caught and printed so one bad map cannot crash the click.
                        tv_count.setText(maps.get("name") + "");
                        roleId = maps.get("role_id") + "";
                        roleName = "" + maps.get("name");
                        // The picked row's position becomes the index passed to onResult.
                        maxCount = position;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            mPopupWindow.showAsDropDown(ll_max_count);

        }

    }


    /**
     * Receives the trimmed amount and the selected row index, or "" and 0 for type 0.
     */
    public interface OnDialogResultLisenter {
        void onResult(String role_id, int maxCount);
    }


}
