/*
 * Message screen contract: it receives list clicks, a popup item for creating a chat, and a
 * search-more request.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.view.popup.TrianglePopup;

public interface MessageView extends BaseView {

    public void onChamberClickList(int position);

    /**
     * The argument is the TriangleBean item type nested in TrianglePopup.
     */
    public void onCreateWechat(TrianglePopup.TriangleBean triangleBean);

    public void onSearchMoreChamber();
}
