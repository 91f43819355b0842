/*
 * Contract for a screen that supplies a chamber id, user synopsis, company name and company job as
 * strings.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface ChamberUserView extends BaseView {

    public String onChamber_id();

    public String onUser_Synopsis();

    public String onCompany_name();

    public String onCompany_job();
}
