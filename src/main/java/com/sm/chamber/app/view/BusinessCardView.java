/*
 * Business-card screen contract: string getters for the profile, company, area code, introduction
 * and commerce fields, plus a no-argument setBusinessData callback.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface BusinessCardView extends BaseView {

    public String getNickName();

    public String getUserName();

    public String getCommpanyPosition();

    public String getCommpoanyName();

    public String getAreaCode();

    public String getIntroduce();

    public String getCommerceName();

    public void setBusinessData();
}
