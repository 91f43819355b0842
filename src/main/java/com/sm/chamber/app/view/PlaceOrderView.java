/*
 * Order-placement screen contract: it supplies payment type, money, role, chamber, year, oppo,
 * open type, banner and fee values as strings, and a selection callback.
 */
package com.sm.chamber.app.view;

import android.os.Handler;

import com.example.wsq.library.mvp.view.BaseView;

public interface PlaceOrderView extends BaseView {

    /**
     * The view hands out an Android Handler, so other code can post work onto the view's thread.
     */
    public Handler onHandler();

    public String onPayType();

    public String onMoney();

    public String onRoleId();

    public String onChamberId();

    public void onSelectedChange(int selected);

    public String onRoleName();

    public String onYear();

    public String onOppoId();

    public String onOpenType();

    public String onBannerId();

    public String onFeeId();
}
