package com.example.wsq.library.view.alertdialog;

/**
 * 确定按钮回调：text 为输入框内容（未显示输入框时为 ""），which 为 DialogInterface.BUTTON_POSITIVE
 */
public interface OnDialogClickListener {
    void onClick(CustomDefaultDialog dialog, String text, int which);
}
