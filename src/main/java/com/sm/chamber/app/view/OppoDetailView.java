/*
 * Oppo-detail contract: it supplies an oppo id, a check description and a boolean check state.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface OppoDetailView extends BaseView {

    public String getOppoId();

    public String getCheckDesc();

    public boolean getCheckState();
}
