/*
 * Screen contract with one callback that receives the selected position.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface RadioCheckView extends BaseView {

    public void onSelectedChange(int pos);
}
