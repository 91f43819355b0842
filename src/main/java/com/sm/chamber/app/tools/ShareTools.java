/*
 * Wraps ShareSDK to share a web link with the app icon to WeChat chat, WeChat Moments, QQ or
 * QZone, and to run a WeChat authorization login. onShare picks the target by an integer code.
 * Each target method builds webpage ShareParams, attaches an OnShareListener that logs results and
 * toasts on error or cancel, and calls share. onWechatAuthLogin clears the stored account, then
 * either reports success at once or requests authorization. OnLoginAuthListener passes success to
 * the caller and shows failure toasts on the main thread.
 */
package com.sm.chamber.app.tools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;

import java.util.HashMap;

//分享工具
public class ShareTools {
    /**
     * Used to load the app icon bitmap that is attached to every share.
     */
    private Context mContext;
    /**
     * Set by onShare to the most recently requested target code.
     */
    private int mShareType;

    /**
     * Callback through which onWechatAuthLogin delivers the authorized Platform to the caller.
     */
    public interface OnAuthLoginListener {
        //授权登录成功
        void onAuthSuccess(Platform platform);
    }

    public ShareTools(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Codes 1 to 4 map to WeChat chat, WeChat Moments, QQ and QZone. Any other value does nothing,
     * and no listener is ever called.
     */
    public void onShare(int mShareType, String title, String text, String url) {
        this.mShareType = mShareType;
        switch (mShareType) {
            case 1:
                onWechatShare(title, text, url);
                break;
            case 2:
                onWechatMomentsShare(title, text, url);
                break;
            case 3:
                onQQShare(title, text, url);
                break;
            case 4:
                onQZoneShare(title, text, url);
                break;
            default:
                break;
        }
    }

    /**
     * 微信授权登录
     */
    public void onWechatAuthLogin(OnAuthLoginListener listener) {
        // 获取微信平台对象
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // 设置微信授权监听
        platform.setPlatformActionListener(new OnLoginAuthListener(listener));
        /**
         * 调用移除授权方法后，重新授权
         */
        platform.removeAccount(true);
        // SSO is configured after the previous account is removed and before the auth state is
        // checked, so authorization starts from a cleared account.
        platform.SSOSetting(true);
        platform.isClientValid();// 判断是否已安装微信客户端,
        /**
         * 如果用户已经授权，那么将返回true，否则返回false。
         */
        if (platform.isAuthValid()) {
            //授权成功回调
            listener.onAuthSuccess(platform);
        } else {
            /**
             * 发送授权请求
             */
            platform.authorize();
        }
    }

    //微信登录授权监听
    class OnLoginAuthListener implements PlatformActionListener {
        /**
         * Caller's callback, kept so that asynchronous SDK completion can reach it.
         */
        private OnAuthLoginListener mListener;

        public OnLoginAuthListener(OnAuthLoginListener listener) {
            this.mListener = listener;
        }

        /**
         * Success is passed on before removeAccount runs. The caller must read any user data from
         * the platform inside onAuthSuccess, before the stored authorization is cleared.
         */
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            //授权成功回调
            mListener.onAuthSuccess(platform);
            /**
             * 检查是否已获得授权
             */
            platform.isAuthValid();
            /**
             * 移除授权信息
             */
            platform.removeAccount(true);

        }

        /**
         * Errors are logged with the platform name. The toast is posted to the main looper so that
         * it can be shown even when the SDK calls back from another thread.
         */
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LogUtils.d("登录失败： "+platform.getName()+"========="+throwable.toString());
            /**
             * 失败：返回错误
             */
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.onToast("登录失败");
                }
            });
        }

        /**
         * A cancelled authorization only shows a toast, also posted to the main looper. The
         * caller's listener is not called.
         */
        @Override
        public void onCancel(Platform platform, int i) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.onToast("取消授权");
                }
            });
        }
    }


    /**
     * WeChat chat takes the link through setUrl, while the QQ and QZone methods use setTitleUrl.
     * The icon bitmap is decoded again on every call.
     */
    private void onWechatShare(String title, String text, String url) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.image_app_icon));
        // 获取微信平台对象
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // 设置分享监听
        platform.setPlatformActionListener(new OnShareListener());
        // 第三方分享
        platform.share(shareParams);
    }

    /**
     * Share result handler shared by all targets. Success is only logged, and error or cancel also
     * shows a toast.
     */
    class OnShareListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LogUtils.d("分享返回" + platform);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LogUtils.d("分享返回" + platform.getName());
            throwable.printStackTrace();
            ToastUtils.onToast("操作失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtils.d("分享返回" + platform.getName());
            ToastUtils.onToast("用户取消");
        }
    }

    /**
     * Builds the same webpage parameters as WeChat chat but posts them to the Moments platform.
     */
    private void onWechatMomentsShare(String title, String text, String url) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.image_app_icon));
        shareParams.setUrl(url);
        // 获取微信朋友圈平台对象
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        // 设置分享监听
        platform.setPlatformActionListener(new OnShareListener());
        // 第三方分享
        platform.share(shareParams);
    }

    /**
     * QQ reads the link from setTitleUrl instead of setUrl.
     */
    private void onQQShare(String title, String text, String url) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setTitleUrl(url);
        shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.image_app_icon));
        // 获取QQ平台对象
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        // 设置分享监听
        platform.setPlatformActionListener(new OnShareListener());
        // 第三方分享
        platform.share(shareParams);
    }

    private void onSinaShare(String title, String text, String url) {

    }

    /**
     * Uses the same parameter layout as QQ, including setTitleUrl, and sends to the QZone
     * platform.
     */
    private void onQZoneShare(String title, String text, String url) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setTitleUrl(url);
        shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.image_app_icon));
        // 获取QQ空间平台对象
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        // 设置分享监听
        platform.setPlatformActionListener(new OnShareListener());
        // 第三方分享
        platform.share(shareParams);
    }

}
