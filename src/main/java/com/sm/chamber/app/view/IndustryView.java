/*
 * Contract for a screen that supplies the IndustryBean entries selected by default.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.bean.IndustryBean;

import java.util.List;

public interface IndustryView extends BaseView {

    public List<IndustryBean> getDefaultSelect();
}
