/*
 * Lifecycle callbacks for one request, typed by view and response: start, parameter setup, a
 * network check that can stop sending, success or failure, completion, and upload and download
 * progress.
 */
package com.example.wsq.library.okhttp.callback;

import java.util.Map;

/**
 * 请求过程回调：T 为 MVP 的 view，E 为响应内容类型
 */
public interface OnResponseListener<T, E> {
    void setView(T view);

    void onStart();

    /**
     * 发送前可修改参数（如加入 token）
     */
    void onRequestConfig(String url, Map<String, String> params);

    /**
     * 返回 false 时不发送请求
     */
    boolean onNetWorkException();

    void onSuccess(String url, E response);

    void onFailure(String msg);

    void onComplete();

    /**
     * 上传进度 0-100
     */
    void onFileProgress(int progress);

    void onStartDownload();

    void onDownProgress(int progress);

    void onDownloadSuccess(String url, String path);

    void onDownloadFail();
}
