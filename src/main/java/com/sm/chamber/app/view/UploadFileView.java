/*
 * Upload contract with one callback taking an int progress value.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface UploadFileView extends BaseView {

    public void onUploadProgress(int percent);
}
