/*
 * Runs the payment call off the main thread and reports the result back through the caller's
 * Handler.
 */
package com.example.wsq.library.tools.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果 Map（resultStatus、result、memo）作为 msg.obj 发给 handler
 */
public class AlipayTools {
    private static final AlipayTools instance = new AlipayTools();

    public static AlipayTools getInstance() {
        return instance;
    }

    public void onStartAlipay(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it must not run on the main thread.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Message.obtain binds the message to handler, so handleMessage runs on that
                // handler's looper thread.
                Message msg = Message.obtain(handler, 1, result);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
