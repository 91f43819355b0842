/*
 * Declares one callback that receives the PopupWindow, an item position and a map of string keys
 * to T values.
 */
package com.example.wsq.library.listener;

import android.widget.PopupWindow;

import java.util.Map;

public interface PopupItemListener<T> {
    public void onClickItemListener(PopupWindow popupWindow, int postion, Map<String,T> map);
}
