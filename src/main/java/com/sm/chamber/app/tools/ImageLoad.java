/*
 * Static Glide helpers that load network images, local files, avatars with a fallback icon, and
 * video thumbnails into an ImageView.
 */
package com.sm.chamber.app.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sm.chamber.app.R;

import java.io.File;

/**
 * 图片加载（Glide）
 */
public class ImageLoad {

    //网络图片
    public static void onImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    //本地图片
    public static void onNativeImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(new File(path)).into(imageView);
    }

    //头像，没有时显示默认头像
    public static void setHeader(Context context, ImageView imageView, String url) {
        // The launcher icon is shown while loading and again if the load fails or the url cannot
        // be loaded.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(imageView);
    }

    /**
     * Chooses the avatar variant, with its fallback icon, when isHeader is true, and the plain
     * network load otherwise.
     */
    public static void setImage(Context context, ImageView imageView, String url, boolean isHeader) {
        if (isHeader) {
            setHeader(context, imageView, url);
        } else {
            onImage(context, imageView, url);
        }
    }

    //视频第一秒的画面
    public static void setVideoThumb(Context context, ImageView imageView, String url) {
        // frameOf takes microseconds, so 1000000 selects the frame at one second.
        Glide.with(context).load(url).apply(RequestOptions.frameOf(1000000)).into(imageView);
    }
}
