/*
 * Declares the hooks a view implements: its Activity, loading show and dismiss, error messages,
 * url-keyed responses, re-login, and a per-url host.
 */
package com.example.wsq.library.mvp.view;

import android.app.Activity;

import java.util.Map;

public interface BaseView {
    Activity getContext();

    void showLoadding();

    void dismissLoadding();

    void onException(String msg);

    void loadFail(String msg);

    void onResponse(String url, Map<String,Object> response);

    void onReLogin();

    String getRequestHost(String url);
}
