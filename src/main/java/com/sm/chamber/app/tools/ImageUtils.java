/*
 * Downloads an image with the library's shared image OkHttp client on a new thread and decodes it,
 * reporting the result through BitmapCallback.
 */
package com.sm.chamber.app.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.wsq.library.okhttp.OkhttpUtil;

import java.io.InputStream;

import okhttp3.Request;

public class ImageUtils {

    /**
     * 在子线程下载图片（地址按 chamber.server 改写），回调也在子线程
     */
    public static void getBitmapAsync(final String url, final BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the body stream after decoding, on both success and
                // failure.
                try (InputStream in = OkhttpUtil.imageClient.newCall(new Request.Builder().url(url).build()).execute().body().byteStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null when the bytes are not a readable image, which is
                    // reported separately from network errors.
                    if (bitmap == null) {
                        callback.onError("图片解析失败");
                    } else {
                        callback.onSuccess(bitmap);
                    }
                } catch (Exception e) {
                    // A network failure or any other exception is reported with its message, which
                    // may be null.
                    callback.onError(e.getMessage());
                }
            }
        }).start();
    }

    public interface BitmapCallback {
        void onSuccess(Bitmap bitmap);

        void onError(String errorMessage);
    }
}
