/*
 * Square screen contract: it supplies a news flag, current page number, industry id, area code and
 * keywords.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface SquareView extends BaseView {

    public boolean isNews();

    public int getCurPage();

    public String getIndustryId();

    public String getAreaCode();

    public String keyWords();
}
