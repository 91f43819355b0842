/*
 * Password-reset screen contract: it supplies mobile and validation code, returns passwords as a
 * string array, and receives a timer-start map.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

import java.util.Map;

public interface ForgetPsdView extends BaseView {

    public void onStartTimer(Map<String,Object> map);

    public String onMobile();

    public String onValidateCode();

    public String[] onPassword();
}
