/*
 * Application entry point. At process start it sets up the local databases, logging, app updates
 * and Glide image loading. It keeps a static reference to itself and a static tag-to-fragment map,
 * and leaves chat and push setup to oninit.
 */
package com.sm.chamber.app.base;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.example.wsq.library.okhttp.OkhttpUtil;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.litepal.LitePal;
import org.xutils.x;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import update.UpdateAppUtils;

public class BaseApplication extends Application {

    /**
     * 打开过的页面，按 TAG 保存，MainActivity 恢复页面时从这里取
     */
    public static Map<String, Fragment> fragmentMap = new HashMap<>();

    /**
     * Set in onCreate. oninit relies on it, so oninit must not run before the application has been
     * created.
     */
    private static BaseApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        //本地数据库
        x.Ext.init(this);
        LitePal.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        UpdateAppUtils.init(this);
        //图片同样经 OkhttpUtil 的地址设置取
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkhttpUtil.imageClient));
    }

    public static void onAddFragment(String tag, Fragment fragment) {
        // A fragment saved under an existing tag replaces the previous one.
        fragmentMap.put(tag, fragment);
    }

    /**
     * 同意隐私协议后初始化聊天和推送
     */
    public static void oninit() {
        // Chat and push both start from the application context held in mApplication.
        EaseUI.getInstance().init(mApplication, new EMOptions());
        JPushInterface.init(mApplication);
    }
}
