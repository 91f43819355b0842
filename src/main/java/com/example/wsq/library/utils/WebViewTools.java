/*
 * Applies one fixed set of WebView settings, with zoom as the only option.
 */
package com.example.wsq.library.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewTools {

    /**
     * 开启 JS、DOM 存储，页面自适应屏幕宽度；isZoom 为是否允许缩放
     */
    public static void init(WebView webView, boolean isZoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width, then scales it
        // down to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(isZoom);
        settings.setBuiltInZoomControls(isZoom);
        // The on-screen zoom buttons stay hidden, while pinch zoom follows isZoom.
        settings.setDisplayZoomControls(false);
    }
}
