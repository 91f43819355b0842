// Stand-in for the JPush SDK: no push service runs here; the badge number set by the app is kept.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static int badgeNumber;

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }
}
