/*
 * Handles JPush callbacks. It saves the registration id to shared preferences, prints custom
 * messages, tells MainActivity when a notification arrives, and clears the app badge when one is
 * opened. Each override calls super first, so the library's own handling runs before the app's.
 */
package com.sm.chamber.app.service;

import android.content.Context;
import android.os.Message;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.example.wsq.library.utils.SharedTools;
import com.sm.chamber.app.activity.MainActivity;

public class JpushServices extends JPushMessageService {
    @Override
    public void onRegister(Context context, String jPush_id) {
        super.onRegister(context, jPush_id);
        //存储极光推送id
        SharedTools.getInstance(context).onPutData("jPush_id",jPush_id);
        System.out.println("jPush_id是"+jPush_id);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        System.out.println(customMessage.toString());

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        System.out.println("收到通知");
        // Posts through MainActivity's static serviceHandler with what = 3 as the arrival signal,
        // so it depends on that handler having been set before any notification arrives.
        Message service_Msg = MainActivity.serviceHandler.obtainMessage();
        service_Msg.what = 3;
        MainActivity.serviceHandler.sendMessage(service_Msg);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        System.out.println("点击通知");
        // Opening any notification resets the launcher badge count to zero.
        JPushInterface.setBadgeNumber(this, 0);
    }
}
