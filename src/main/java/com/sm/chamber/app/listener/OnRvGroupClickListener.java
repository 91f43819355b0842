package com.sm.chamber.app.listener;

public interface OnRvGroupClickListener {

    /**
     * 组 点击
     * @param groupPosition
     */
    void onGroupClickListener(int groupPosition);

    /**
     * 组 下子项 点击
     * @param groupPosition
     * @param childPosition
     */
    void onChildClickListener(int groupPosition, int childPosition);
}
