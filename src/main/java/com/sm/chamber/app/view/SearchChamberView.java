/*
 * Search screen contract: it receives text changes, result records and a group-clear key, and
 * supplies the input text, an adapter per int type, and the swipe-menu list.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.bean.SearchRecordInf;
import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.adapter.SearchAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public interface SearchChamberView extends BaseView {
    public void onSearchChangeListener(String strings);

    public String getInputContent();

    public void onSearchData(List<SearchRecordInf> recordInfList);
    public void onClearGroup(int key);

    /**
     * The int argument selects which SearchAdapter the view returns.
     */
    public SearchAdapter getSearchAdapter(int type);

    /**
     * It exposes its SwipeMenuRecyclerView directly, letting callers act on the list widget
     * itself.
     */
    public SwipeMenuRecyclerView onGetRecyclerView();

}
