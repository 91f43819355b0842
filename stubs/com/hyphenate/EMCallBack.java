/* Stand-in for the hyphenate IM SDK (callback of an asynchronous call): the local EMChatManager reports a stored message through onSuccess. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
