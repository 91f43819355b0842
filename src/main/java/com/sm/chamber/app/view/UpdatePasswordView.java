/*
 * Password-change contract: it supplies the old password and new passwords as a string array.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface UpdatePasswordView  extends BaseView {

    public String onGetOldPassword() ;

    public String[] onGetNewPassword() ;
}
