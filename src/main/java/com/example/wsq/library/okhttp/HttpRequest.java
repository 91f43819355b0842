/*
 * Wraps OkhttpUtil's get, post, upload and download calls so that each reports to an
 * OnResponseListener in a fixed order. Each instance method calls onStart, then onRequestConfig
 * with the url and params, then onNetWorkException, and sends nothing when that returns false. Its
 * CallBackString then reports either one fixed message through onFailure or the raw body through
 * onSuccess with the url, and ends both paths with onComplete. The static download uses separate
 * download hooks instead.
 */
package com.example.wsq.library.okhttp;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.okhttp.callback.OnResponseListener;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 网络请求
 */
public class HttpRequest {

    public  void onSendGetRequest(final String url, Map<String, String> map, final OnResponseListener<BaseView,String> callBack) {
        callBack.onStart();
        callBack.onRequestConfig(url,map);
        // Returning here means the listener sees onStart with no later onComplete.
        if (!callBack.onNetWorkException()){
            return;
        }
        OkhttpUtil.okHttpGet(url, map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // The exception itself is dropped, so every failure cause reaches the listener as
                // this one message.
                callBack.onFailure("网络请求超时！");
                callBack.onComplete();
            }

            @Override
            public void onResponse(String response) {

                // The url travels with the body so that one listener serving several requests can
                // tell the responses apart.
                callBack.onSuccess(url,response);
                callBack.onComplete();
            }
        });
    }

    public  void onSendPostRequest(final String url, final  Map<String, String> map, final OnResponseListener<BaseView,String> callBack) {
        callBack.onStart();
        callBack.onRequestConfig(url,map);
        if (!callBack.onNetWorkException()){
            return;
        }
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                callBack.onFailure("网络请求超时！");
                callBack.onComplete();
            }
            @Override
            public void onResponse(String response) {
                callBack.onSuccess(url,response);
                callBack.onComplete();
            }
        });
    }

    /**
     * Sends one file under fileKey and fileName along with params; with no onProgress override
     * here, onFileProgress is never called.
     */
    public void onUploadFile(final String url, File file, String fileKey, String fileName, Map<String, String> params, final OnResponseListener<BaseView,String> callBack){
        callBack.onStart();
        callBack.onRequestConfig(url,params);
        if (!callBack.onNetWorkException()){
            return;
        }
        OkhttpUtil.okHttpUploadFile(url, file, fileKey, fileName, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                callBack.onFailure("网络请求超时！");
                callBack.onComplete();
            }

            @Override
            public void onResponse(String response) {

                callBack.onSuccess(url,response);
                callBack.onComplete();
            }
        });
    }

    /**
     * Each map in files describes one file; OkhttpUtil.okHttpUploadFiles reads its entries, not
     * this method.
     */
    public void onUploadFiles(String url, List<Map<String, Object>> files, Map<String, String> params,
                                 final OnResponseListener<BaseView,String> callBack){
        callBack.onStart();
        callBack.onRequestConfig(url,params);
        if (!callBack.onNetWorkException()){
            return;
        }
        OkhttpUtil.okHttpUploadFiles(url, files, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                System.out.println(e.getMessage()+"错误问题");
                callBack.onFailure("网络请求超时！");
                callBack.onComplete();
            }

            @Override
            public void onResponse(String response) {
                callBack.onSuccess(url,response);
                callBack.onComplete();
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                // The cast truncates toward zero, so a progress of 42.9 is reported as 42.
                callBack.onFileProgress((int)progress);
            }
        });
    }

    /**
     * One fileKey and one fileName are passed for the whole list, and okHttpUploadListFile takes
     * params before files, unlike this method's parameter order.
     */
    public void onUpdateList(String url, List<File> files, String fileKey, String fileName,
                             Map<String, String> params, final OnResponseListener<BaseView,String> callBack){
        callBack.onStart();
        callBack.onRequestConfig(url,params);
        if (!callBack.onNetWorkException()){
            return;
        }
        OkhttpUtil.okHttpUploadListFile(url, params, files, fileKey, fileName, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                callBack.onFailure("网络请求超时！");
                callBack.onComplete();
            }

            @Override
            public void onResponse(String response) {
                callBack.onSuccess(url,response);
                callBack.onComplete();
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                callBack.onFileProgress((int)progress);
            }
        });
    }

    /**
     * Static and raw-typed, this method skips the network check, calls onStartDownload instead of
     * onStart, and sends params as the download's query.
     */
    public static void onDownloadFile(String url, Map<String, String> params, String destDir, String destName, final OnResponseListener callBack) {

        callBack.onStartDownload();
        callBack.onRequestConfig(url,params);
        // CallBackFile is given destDir and destName, and the File it hands back is reported by
        // its absolute path together with the url.
        OkhttpUtil.okHttpDownloadFile(url, params, new CallBackUtil.CallBackFile(destDir, destName) {
            @Override
            public void onFailure(Call call, Exception e) {
                // A download failure carries no message, and the exception is dropped.
                callBack.onDownloadFail();
                callBack.onComplete();
            }
            @Override
            public void onResponse(File response) {
                callBack.onDownloadSuccess(url,response.getAbsolutePath());
                callBack.onComplete();
            }

            @Override
            public void onProgress(float total, long current) {
                // The float here, named total, is the value that is truncated and sent to
                // onDownProgress.
                super.onProgress(total, current);
                callBack.onDownProgress((int)total);
            }
        });
    }
}
