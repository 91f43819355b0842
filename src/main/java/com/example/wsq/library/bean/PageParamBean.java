/*
 * Mutable set of navigation options: a target Fragment with its tag, optional arguments, a back
 * flag that starts true, and a login-intercept flag that can be set but not read here.
 */
package com.example.wsq.library.bean;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 页面跳转参数
 */
public class PageParamBean {
    private Fragment fragmentTarget;
    private String fragmentTag;
    private Bundle bundle;
    private boolean back = true;
    private boolean loginIntercept;

    public Fragment getFragmentTarget() {
        return fragmentTarget;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    /**
     * Target and tag can only be set together, so they cannot drift apart through separate
     * setters.
     */
    public void setFragmentTarget(Fragment fragmentTarget, String fragmentTag) {
        this.fragmentTarget = fragmentTarget;
        this.fragmentTag = fragmentTag;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setLoginIntercept(boolean loginIntercept) {
        this.loginIntercept = loginIntercept;
    }
}
