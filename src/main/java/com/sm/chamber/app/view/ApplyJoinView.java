/*
 * Join-application screen contract: it supplies user name, password, invite code, validation code
 * and mobile, and receives a timer-start map and a selection index.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

import java.util.Map;

public interface ApplyJoinView extends BaseView {

    public String getUserName();

    /**
     * This method declares a checked exception, so every caller must catch or rethrow it.
     */
    public String getPassword() throws Exception;

    public String getInviteCode();

    public String getValidateCode();

    public String getMobile();

    public void onStartTimer(Map<String,Object> map);

    public void onSelectedChange(int which);

}
