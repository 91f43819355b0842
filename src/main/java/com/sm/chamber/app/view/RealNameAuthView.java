/*
 * Real-name verification contract: it supplies name, sex, card number, front, versa, hand and self
 * images and census area as strings, and receives a position change.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface RealNameAuthView extends BaseView {

    public String onGetUserName();

    public String onGetUserSex();

    /**
     * The card-number getter declares a checked exception, so callers must catch or rethrow it.
     */
    public String onGetUserCardNum() throws Exception;

    public String onFrontImage();

    public String onVersaImage();

    public String onHandImage();

    public String onSelfImages();

    public String onGetCensusArea();

    public void onSelectedChange(int pos);
}
