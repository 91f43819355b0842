/*
 * Screen contract with one callback receiving a selected position.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface StatisticsView extends BaseView {

    public void onSelectPosition(int position);
}
