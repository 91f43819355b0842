/*
 * Declares a single method that receives one result of type T.
 */
package com.example.wsq.library.mvp.callback;

/**
 * 处理回调
 */
public interface OnResponseCallBack<T> {
    public void onResponse(final T result);
}
