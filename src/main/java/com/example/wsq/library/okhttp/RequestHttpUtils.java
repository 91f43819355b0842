package com.example.wsq.library.okhttp;

import android.text.TextUtils;

import com.example.wsq.library.constant.Constant;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.okhttp.callback.OnResponseListener;

import java.io.File;
import java.util.List;
import java.util.Map;

public abstract class RequestHttpUtils<T extends BaseView> extends HttpRequest {

    /**
     * @param url      请求接口
     * @param params   上送报文
     * @param mType    请求方式，为空时默认GET
     * @param listener 请求结果回调
     */
    public void onSendHttp(String url, Map<String, String> params, String mType, OnResponseListener listener) throws Exception {
        if (TextUtils.isEmpty(mType)) mType = "GET";
        // The listener must be non-null; it gets the current view on every path before any request
        // goes out.
        listener.setView(getCurrentView());
        // Matching is exact and case-sensitive: only "GET" and "POST" send a request, and any
        // other value returns without sending anything.
        switch (mType) {
            case "GET":
                // Both GET and POST send the subclass-signed map, while the upload and download
                // methods pass their params through unsigned.
                onSendGetRequest(url, getSign(params), listener);
                break;
            case "POST":
                onSendPostRequest(url, getSign(params), listener);
                break;
        }
    }

    /**
     * @param url      请求接口
     * @param mFiles   上传文件对象集合
     * @param params   携带的参数
     * @param listener 请求结果回调
     */
    public void onUploadFileMap(String url, List<Map<String, Object>> mFiles, Map<String, String> params, OnResponseListener listener) throws Exception {
        listener.setView(getCurrentView());
        onUploadFiles(url, mFiles, params, listener);
    }

    /**
     * @param url         请求接口
     * @param files       上传文件
     * @param mParams     携带的参数
     * @param mMediaType  上传文件格式
     * @param mFieldName  参数名称，根据该值获取对应文件
     * @param listener    请求结果回调
     */
    public void onUpdateFileList(String url, List<File> files, Map<String, String> mParams, String mMediaType, String mFieldName, OnResponseListener listener) throws Exception {
        listener.setView(getCurrentView());
        onUpdateList(url, files, mMediaType, mFieldName, mParams, listener);
    }

    /**
     * @param url      .要下载文件的接口
     * @param mParams  .携带的参数
     * @param fileName .下载文件的名称
     * @param listener .请求结果回调
     */
    public void onSendDownloadFile(String url, Map<String, String> mParams, String fileName, OnResponseListener listener) {
        listener.setView(getCurrentView());
        // The target directory is always Constant.FILE_PATH; callers choose only the file name.
        onDownloadFile(url, mParams, Constant.FILE_PATH, fileName, listener);
    }

    /**
     * @param params 上送参数
     * @description 获取签名后的上送参数，由子类实现
     */
    public abstract Map<String, String> getSign(Map<String, String> params);

    /**
     * @return 返回baseView
     * @description 当前MVP的view对象，此处必须要复写
     */
    public abstract T getCurrentView();

}
