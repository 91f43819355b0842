/*
 * Keeps a weak link to its view, hands it to RequestHttpUtils through getCurrentView, passes
 * request params through unchanged, and runs a per-second countdown on a TextView. attachView must
 * come first, because weakReference starts null and getView or deachView would throw before it.
 * The three start methods each store the TextView and post their own Runnable after one second.
 * The Runnables differ only in final text and colors, and all three share curLen and mValidate.
 */
package com.example.wsq.library.mvp.presenter;

import android.os.Handler;
import android.widget.TextView;

import com.example.wsq.library.R;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.okhttp.RequestHttpUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BasePresenter<T extends BaseView> extends RequestHttpUtils<T> {

    /**
     * Weak, so the presenter does not keep the view alive; getView returns null once the view is
     * collected or after deachView.
     */
    protected WeakReference<T> weakReference;
    /**
     * Created on the constructing thread's Looper, so the countdown runs and updates the TextView
     * on that thread.
     */
    Handler handler=new Handler();
    public void attachView(T view){
        weakReference=new WeakReference<T>(view);
    }
    public void deachView(){
        weakReference.clear();
    }
    protected T getView(){
        return  weakReference.get();
    }

    @Override
    public T getCurrentView() {
        return getView();
    }

    @Override
    public Map<String, String> getSign(Map<String, String> params) {
        return params;
    }

    private TextView mValidate;

    public void onStartTimer(TextView validate) {
        mValidate=validate;
        // Removing first leaves at most one pending tick of this runnable, so a repeated call does
        // not double the rate. curLen is not reset, so the countdown resumes from its current
        // value.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    public void onStartTimerupdate(TextView validate) {
        mValidate=validate;
        handler.removeCallbacks(runnable1);
        handler.postDelayed(runnable1, 1000);
    }
    public void onStartTimerClose(TextView validate) {
        mValidate=validate;
        handler.removeCallbacks(runnable2);
        handler.postDelayed(runnable2, 1000);
    }
    /**
     * Each tick decrements before checking: starting at 60, the first tick shows 59, and the
     * sixtieth reaches 0, restores the TextView and resets the count to 60.
     */
    int curLen=60;
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            curLen--;
            // If the view is gone, the tick ends without reposting, and curLen stays decremented
            // rather than reset.
            if (getView()==null){
                return;
            }
            if (curLen==0){
                curLen=60;
                mValidate.setText("点击获取");
                mValidate.setClickable(true);
                mValidate.setTextColor(getView().getContext().getResources().getColor(R.color.color_theme));
            }else {
                // Only this branch reposts, which is what keeps the countdown going until curLen
                // reaches 0.
                handler.postDelayed(this,1000);
                mValidate.setText(curLen+"秒后重发");
                mValidate.setClickable(false);
                mValidate.setTextColor(getView().getContext().getResources().getColor(R.color.default_color_gray_2));
            }


        }
    };
    Runnable runnable1=new Runnable() {
        @Override
        public void run() {
            curLen--;
            if (getView()==null){
                return;
            }
            if (curLen==0){
                curLen=60;
                mValidate.setText("发送验证码");
                mValidate.setClickable(true);
                mValidate.setTextColor(getView().getContext().getResources().getColor(R.color.color_white));
            }else {
                handler.postDelayed(this,1000);
                mValidate.setText(curLen+"秒后重发");
                mValidate.setClickable(false);
                mValidate.setTextColor(getView().getContext().getResources().getColor(R.color.color_white));
            }


        }
    };
    Runnable runnable2=new Runnable() {
        @Override
        public void run() {
            curLen--;
            if (getView()==null){
                return;
            }
            if (curLen==0){
                curLen=60;
                mValidate.setText("获取验证码");
                mValidate.setClickable(true);
                mValidate.setTextColor(getView().getContext().getResources().getColor(R.color.color_theme));
            }else {
                handler.postDelayed(this,1000);
                mValidate.setText(curLen+"秒后重发");
                mValidate.setClickable(false);
                mValidate.setTextColor(getView().getContext().getResources().getColor(R.color.color_theme));
            }


        }
    };
}
