// Stand-in for the JPush SDK: no push service runs here; the badge number set by the app is kept.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    static int badgeNumber;

    /** No push service to register with: nothing starts. */
    public static void init(Context context) {
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }
}
