/*
 * Declares one callback that receives a year, month, day, hour and minute as separate ints.
 */
package com.example.wsq.library.listener;

public interface OnCalendarResultCallBack {
    public void onCallBack(int year, int month, int day, int hour, int minute);
}
