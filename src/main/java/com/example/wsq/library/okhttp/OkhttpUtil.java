/*
 * Every request goes through onServerUrl, which can redirect it to the host in the chamber.server
 * property, and then through onSend, which enqueues it on one shared client and passes the outcome
 * to a CallBackUtil. GET sends params as query parameters and POST sends them as a form. Uploads
 * build a multipart body whose params become text parts, wrap it in onProgressBody so progress is
 * posted as bytes are written, and post it. Null param values become empty strings in form and
 * multipart fields.
 */
package com.example.wsq.library.okhttp;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 全部 HTTP 请求的出口。系统属性 chamber.server（如 http://127.0.0.1:8080）设置时，
 * 每次请求把地址的协议、主机、端口换成它，路径和参数不变。
 */
public class OkhttpUtil {
    /**
     * One client shares its connection pool and dispatcher across every request. imageClient is
     * derived from it through newBuilder, so it keeps these timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

    /**
     * 取图（Glide、ImageUtils）用的客户端：地址同样按 chamber.server 改写
     */
    public static final OkHttpClient imageClient = client.newBuilder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // onServerUrl reads the property on every call, so changing chamber.server at runtime
            // affects the very next image request.
            return chain.proceed(chain.request().newBuilder().url(onServerUrl(chain.request().url().toString())).build());
        }
    }).build();

    static HttpUrl onServerUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("chamber.server");
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl base = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    public static void okHttpGet(String url, Map<String, String> params, CallBackUtil callBack) {
        // Parameters are added after the rewrite, so any query already in url is kept and params
        // are appended to it.
        HttpUrl.Builder builder = onServerUrl(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        onSend(new Request.Builder().url(builder.build()).build(), callBack);
    }

    public static void okHttpPost(String url, Map<String, String> params, CallBackUtil.CallBackString callBack) {
        onPost(url, onForm(params).build(), callBack);
    }

    public static void okHttpUploadFile(String url, File file, String fileKey, String fileName, Map<String, String> params, CallBackUtil.CallBackString callBack) {
        MultipartBody.Builder builder = onMultipart(params);
        // A null media type sends the file part without a Content-Type of its own.
        builder.addFormDataPart(fileKey, fileName, RequestBody.create(null, file));
        onPost(url, onProgressBody(builder.build(), callBack), callBack);
    }

    /**
     * 每个文件一个 map：file 为 File，key 为表单名，fileName 为文件名，type 为 MIME 类型
     */
    public static void okHttpUploadFiles(String url, List<Map<String, Object>> files, Map<String, String> params, CallBackUtil.CallBackString callBack) {
        MultipartBody.Builder builder = onMultipart(params);
        for (Map<String, Object> map : files) {
            // Values are turned into strings by concatenation, so an absent key or fileName is
            // sent as the text null. "file" must hold a File, or the cast throws
            // ClassCastException.
            builder.addFormDataPart(map.get("key") + "", map.get("fileName") + "",
                    RequestBody.create(MediaType.parse(map.get("type") + ""), (File) map.get("file")));
        }
        onPost(url, onProgressBody(builder.build(), callBack), callBack);
    }

    /**
     * 多个文件用同一表单名 fileKey、同一 MIME 类型 fileType
     */
    public static void okHttpUploadListFile(String url, Map<String, String> params, List<File> files, String fileType, String fileKey, CallBackUtil.CallBackString callBack) {
        MultipartBody.Builder builder = onMultipart(params);
        for (File file : files) {
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse(fileType), file));
        }
        onPost(url, onProgressBody(builder.build(), callBack), callBack);
    }

    public static void okHttpDownloadFile(String url, Map<String, String> params, CallBackUtil.CallBackFile callBack) {
        okHttpGet(url, params, callBack);
    }

    private static FormBody.Builder onForm(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    private static MultipartBody.Builder onMultipart(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    private static void onPost(String url, RequestBody body, CallBackUtil callBack) {
        onSend(new Request.Builder().url(onServerUrl(url)).post(body).build(), callBack);
    }

    /**
     * 非 2xx 响应按失败处理
     */
    private static void onSend(Request request, final CallBackUtil callBack) {
        // onFailure covers transport errors such as timeouts or a lost connection. HTTP error
        // codes arrive in onResponse instead. Either way the callback posts to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response once onSuccess returns, so
                // onParseResponse must consume the body synchronously, as CallBackFile does.
                // Example: a 404 reaches onFailure as IOException("HTTP 404").
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callBack.onSuccess(call, r);
                    } else {
                        callBack.onError(call, new IOException("HTTP " + r.code()));
                    }
                }
            }
        });
    }

    /**
     * 包装请求体，写出时回调上传进度
     */
    private static RequestBody onProgressBody(final RequestBody body, final CallBackUtil callBack) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // total is read once before writing. Each chunk reports written * 100 / total, so
                // after 3000 of 12000 bytes the callback gets 25.0.
                final long total = contentLength();
                // The forwarding sink counts bytes as they pass through. The flush is needed
                // because the buffer would otherwise keep the tail of the body, and those last
                // bytes would never reach sink.
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(okio.Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        callBack.postProgress(written * 100f / total, total);
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
