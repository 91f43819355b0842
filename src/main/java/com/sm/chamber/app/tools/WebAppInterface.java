/*
 * Bridge object for WebView JavaScript: page script can call its showToast to show text as a
 * native toast.
 */
package com.sm.chamber.app.tools;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.example.wsq.library.utils.ToastUtils;

public class WebAppInterface {
    Context mContext;

    public WebAppInterface(Context c) {
        mContext = c;
    }

    /**
     * Since Android API 17, script can reach only public methods marked with this annotation.
     */
    @JavascriptInterface
    public void showToast(String message) {
        ToastUtils.onToast(message);
    }

}
