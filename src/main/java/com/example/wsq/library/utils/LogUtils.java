/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.example.wsq.library.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String msg) {
        Log.d("LogUtils", msg);
    }
}
