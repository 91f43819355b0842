/*
 * Download callbacks: a file string on success, a message on error, and an int progress value.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface DownloadView extends BaseView {

    public void downloadSuccess(String file);
    public void downloadError(String message);

    public  void downloadProgress(int percent  );
}
