/*
 * Reports connection state from ConnectivityManager and opens the wireless settings screen. All of
 * it goes through the application from AppManager, so callers pass no context.
 */
package com.example.wsq.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) AppManager.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // When there is no active network, the info is null and counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 当前是否为移动数据网络
     */
    public static boolean isMobileData() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static void openWirelessSettings() {
        // The settings screen is started from the application rather than an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        AppManager.getApp().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
