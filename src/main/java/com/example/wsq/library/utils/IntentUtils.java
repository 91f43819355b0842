/*
 * Builds dial and direct-call intents for a tel: URI for the caller to start.
 * FLAG_ACTIVITY_NEW_TASK lets them be started from a context that is not an activity.
 */
package com.example.wsq.library.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * 打开拨号界面
     */
    public static Intent getDialIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 直接拨打电话（需 CALL_PHONE 权限）
     */
    public static Intent getCallPhone(String phoneNumber) {
        return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
