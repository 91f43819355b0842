/*
 * Shows a short toast with the application context. It posts to the main looper because a toast
 * must be shown from a looper thread.
 */
package com.example.wsq.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 短提示，可在任意线程调用
     */
    public static void onToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppManager.getApp(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
