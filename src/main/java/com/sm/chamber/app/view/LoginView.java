/*
 * Login screen contract: it supplies user name, password, validation code and an int login type,
 * and receives a timer start and an unenabled-chamber user code.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface LoginView extends BaseView {

    public String getUserName();

    public String getPassword();

    public String getValidateCode();

    /**
     * Login type is returned as an int, while all other credentials are returned as strings.
     */
    public int  getLoginType();

    public void onStartTimer();

    public void onUnEnableChamber(String user_code);
}
