/*
 * Receives the device push token from the Huawei push service and forwards it to the EMClient chat
 * SDK so its server can deliver pushes; an empty or null token is only logged as an error.
 */
package com.sm.chamber.app.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class HMSPushReceiver extends PushReceiver {

    private static final String TAG = "HWHMSPush";
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // A null or empty token is never sent to the server, so registration has to be triggered
        // again to retry.
        if(token != null && !token.equals("")) {
            EMLog.d(TAG, "register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        } else {
            EMLog.e(TAG, "register huawei hms push token fail!");
        }
    }
}
