/*
 * Group-creation screen contract: string getters for name, valid, introduction and chamber id, a
 * meeting flag, the chosen members, and a radio-selection callback.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.mvp.view.BaseView;

import java.util.List;

public interface CreateGroupView extends BaseView {

    public String getGroupName();

    public String getGroupValid();

    public String geIintroduce();

    public String getChamber_id();

    public boolean isMeeting();

    /**
     * Members come back as a list of ContactBean entries.
     */
    public List<ContactBean> onGroupMember();

    public void onRadioSelect(int checkId);

}
