/*
 * Search screen contract: it receives text changes and index selections, and supplies a radio
 * index View and its int width.
 */
package com.sm.chamber.app.view;

import android.view.View;

import com.example.wsq.library.mvp.view.BaseView;

public interface  WechatSearchView extends BaseView {

    public void onSearchChangeListener(String strings);

    /**
     * Width and view are supplied separately, so callers can size or move the indicator.
     */
    public int getRadioIndexWidth();

    public View getRadioIndex();

    public void onSelectIndex(int position);
}
