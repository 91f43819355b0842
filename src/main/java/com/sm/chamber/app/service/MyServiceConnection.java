/*
 * Holds the MyService binder while the service is connected. getBinder returns null before
 * connection and after disconnection, so callers must check it.
 */
package com.sm.chamber.app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 绑定 MyService，拿到其 MyBinder 用来发送聊天消息
 */
public class MyServiceConnection implements ServiceConnection {
    private MyService.MyBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast succeeds only when the service returns its own MyBinder, for example a binding
        // in the same process.
        binder = (MyService.MyBinder) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }

    public MyService.MyBinder getBinder() {
        return binder;
    }
}
