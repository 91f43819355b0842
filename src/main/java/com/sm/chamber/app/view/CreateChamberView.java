/*
 * Chamber-creation screen contract: it supplies name, image path, area code and array, mobile,
 * password, user name and validation code, and receives a timer-start map.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

import java.util.Map;

public interface CreateChamberView extends BaseView {

    /**
     * This getter and getPassword declare checked exceptions, so callers must handle both.
     */
    public String getChamberName() throws Exception;

    public String getImagePath();

    public String getAreaCode();

    /**
     * Unlike the other getters, this returns an array rather than a single string.
     */
    public String[] getArea();

    public String getMobile();

    public String getPassword() throws Exception;

    public String getUserName();

    public String getValidateCode();

    public void onStartTimer(Map<String,Object> map);
}
