/*
 * Builds a full-window dialog that is either a plain confirmation (type 0) or a form with a
 * length-limited text field. It also has a selector row that opens a dropdown list of role maps.
 * The Builder collects settings, and create() inflates and wires the views. create() keeps
 * tv_count and ll_max_count in fields so the dropdown callback in onSelectRole can update them
 * later. Picking a row stores its index in maxCount. OK dismisses the dialog and reports the
 * trimmed text with that index in form mode, or an empty string and 0 in plain mode.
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
import com.example.wsq.library.view.popup.List_Top_Popup;
import com.sm.chamber.app.R;

import java.util.List;
import java.util.Map;

public class CustomOneDialog extends Dialog {

    public CustomOneDialog(Context context) {
        super(context);
    }

    public CustomOneDialog(Context context, int theme) {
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

        // Color.parseColor throws IllegalArgumentException for an unparseable color. For example,
        // ("#000000", 12, 12) gives a black shape with both bottom corners rounded by 12.
        return drawable;
    }

    /**
     * Holds both the settings and the live selector state. maxCount, roleId and roleName change
     * when the user picks from the dropdown, which happens after create() has returned the dialog.
     */
    public static class Builder {
        private String message;
        /**
         * Used as the input length limit when setInputMaxLength is never called.
         */
        private int maxLength = 10;
        /**
         * Holds the index of the last dropdown row picked. It stays 0 until a pick, which is the
         * same value as picking the first row.
         */
        private int maxCount = 0;

        /**
         * Only 0 is treated as the plain dialog; every other value selects form mode.
         */
        private int type;
        private String title;
        private String mInputMsg;
        private String mHintMsg;
        /**
         * Handed to the popup as-is when the selector is clicked. Each map is read for its "name"
         * and "role_id" keys.
         */
        private List<Map<String, Object>> mRoleList;
        private Activity context;
        private OnDialogResultLisenter mListener;

        /**
         * Assigned in create(); onSelectRole relies on them, so it works only after create() has
         * run, as it does from the selector's click handler.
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
            // Not checked here; create() applies the value through InputFilter.LengthFilter.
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


        public CustomOneDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomOneDialog dialog = new CustomOneDialog(context, R.style.mystyled);
            View layout = inflater.inflate(R.layout.layout_dialog_one, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //标题
            TextView tv_title = (TextView) layout.findViewById(R.id.title);
            TextView tv_close = (TextView) layout.findViewById(R.id.tv_dialog_close);
            tv_title.setText(title);

            //Form信息
            tv_count = (TextView) layout.findViewById(R.id.tv_count);
            ll_max_count = (LinearLayout) layout.findViewById(R.id.ll_max_count);

            final EditText et_inputMessage = (EditText) layout.findViewById(R.id.et_inputMessage);
            // In plain mode the text field keeps its layout visibility and has no filter.
            if (type != 0) {
                et_inputMessage.setVisibility(View.VISIBLE);
                et_inputMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                // TextUtils.isEmpty treats null and "" alike, so the hint appears whenever no
                // default text was set.
                if (TextUtils.isEmpty(mInputMsg)) {
                    et_inputMessage.setHint(mHintMsg);
                } else {
                    et_inputMessage.setText(mInputMsg);
                    // The length filter cuts setText input, so the cursor is placed after the text
                    // actually shown.
                    et_inputMessage.setSelection(et_inputMessage.getText().length());
                }
            }

            // The selector is wired in both modes, so a pick can change maxCount even for a plain
            // dialog, although plain mode still reports 0.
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
                    // The dialog closes before the result is reported.
                    dialog.dismiss();
                    if (mListener != null) {

                        // In form mode, input "  abc " with the third row picked gives
                        // onResult("abc", 2). With no pick it gives onResult("abc", 0).
                        if (type == 0)
                            mListener.onResult("", 0);
                        else {
                            System.out.println("");
                            mListener.onResult(et_inputMessage.getText().toString().trim(), maxCount);
                        }

                    }

                }
            });

            // The close and cancel controls both just dismiss, with no callback.
            tv_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            Window dialogWindow = dialog.getWindow();

            float width = context.getResources().getDisplayMetrics().widthPixels;
            float height = context.getResources().getDisplayMetrics().heightPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Fills the whole display; for example, 1080x1920 pixels becomes a 1080 by 1920
            // window.
            lp.height = (int) (1.0f * height);
            lp.width = (int) (width * 1.00f); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.setContentView(layout);
            // The back key does not dismiss the dialog.
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Record the "name" and "role_id" of the most recently picked row as strings.
         */
        private String roleName;
        private String roleId;

        /**
         * 选择角色
         */
        private void onSelectRole() {

            // A new popup is built on every click from the current mRoleList. Its width matches
            // the selector row and it is anchored below that row.
            PopupWindow mPopupWindow = new List_Top_Popup(context, mRoleList, ll_max_count.getWidth(), new PopupItemListener() {
                @Override
                public void onClickItemListener(PopupWindow popupWindow, int position, Map maps) {
                    popupWindow.dismiss();
                    try {
                        // String concatenation turns a missing key into the text "null". Any
                        // exception from the map is caught and printed, so a malformed entry does
                        // not crash the click.
                        tv_count.setText(maps.get("name") + "");
                        roleId = maps.get("role_id") + "";
                        roleName = "" + maps.get("name");
                        // The position within the list becomes the index reported on OK.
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
     * Receives the trimmed input and the picked row index, or "" and 0 in plain mode.
     */
    public interface OnDialogResultLisenter {
        void onResult(String role_id, int maxCount);
    }


}
