/*
 * Handles an OkHttp response in two phases. onSuccess runs onParseResponse on the calling thread,
 * which is the network thread for enqueued calls, and then posts the result to the main looper. As
 * a result onResponse, onFailure and onProgress always run on the main thread. A parse exception
 * goes to onError, so each onSuccess posts exactly one of onResponse or onFailure. Subclasses
 * choose the result: the body as a string, or a file written to disk.
 */
package com.example.wsq.library.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkHttp 回调：在子线程解析响应，在主线程回调 onResponse、onFailure、onProgress
 */
public abstract class CallBackUtil<T> {
    static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 上传或下载进度：progress 为 0-100，total 为总字节数
     */
    public void onProgress(float progress, long total) {
    }

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * 子线程中把响应解析为结果
     */
    abstract T onParseResponse(Call call, Response response) throws Exception;

    void onSuccess(Call call, Response response) {
        try {
            // The result is computed before posting, so parsing and file I/O stay off the main
            // thread and only the finished value is handed over.
            final T result = onParseResponse(call, response);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(result);
                }
            });
        } catch (Exception e) {
            onError(call, e);
        }
    }

    void onError(final Call call, final Exception e) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    void postProgress(final float progress, final long total) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(progress, total);
            }
        });
    }

    public static abstract class CallBackString extends CallBackUtil<String> {
        @Override
        String onParseResponse(Call call, Response response) throws Exception {
            // Reads the whole body into memory, and an OkHttp body can be read only once.
            return response.body().string();
        }
    }

    /**
     * 下载到 destFileDir/destFileName，过程中回调进度
     */
    public static abstract class CallBackFile extends CallBackUtil<File> {
        private final String destFileDir;
        private final String destFileName;

        public CallBackFile(String destFileDir, String destFileName) {
            this.destFileDir = destFileDir;
            this.destFileName = destFileName;
        }

        @Override
        File onParseResponse(Call call, Response response) throws Exception {
            File dir = new File(destFileDir);
            dir.mkdirs();
            File file = new File(dir, destFileName);
            long total = response.body().contentLength();
            long sum = 0;
            byte[] buf = new byte[8192];
            int len;
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    // Skipped when the server sends no length (contentLength returns -1), which
                    // avoids dividing by zero or by a negative total. Example: 4096 of 16384 bytes
                    // gives 25.0. Progress is posted once per read, so it can arrive many times
                    // per download.
                    if (total > 0) postProgress(sum * 100f / total, total);
                }
            }
            return file;
        }
    }
}
