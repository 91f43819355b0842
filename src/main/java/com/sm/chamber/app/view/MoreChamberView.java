/*
 * Chamber-search screen contract: it supplies the chamber name and receives a search start and the
 * matching SearchRecordInf records.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.bean.SearchRecordInf;
import com.example.wsq.library.mvp.view.BaseView;

import java.util.List;

public interface MoreChamberView extends BaseView {

    public void onStartSearch();

    public String getChamberName();


    public void onSearchData(List<SearchRecordInf> recordInf);
}
