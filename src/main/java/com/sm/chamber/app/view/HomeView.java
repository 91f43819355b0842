/*
 * Home screen contract: it hands out its ChamberPersenter and the current chamber as a string map,
 * and receives list-click and search-more callbacks.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.presenter.ChamberPersenter;

import java.util.Map;

public interface HomeView extends BaseView {

    /**
     * The view returns its own presenter instance, so callers can reach presenter methods through
     * the view.
     */
    public ChamberPersenter getPersenter();

    public Map<String,String> onCurChamber();

    public void onChamberClickList(int position);

    public void onSearchMoreChamber();
}
