/*
 * Extends DownloadView, so an implementation must provide the three download callbacks plus a
 * position-change callback.
 */
package com.sm.chamber.app.view;

public interface ShareFileView extends  DownloadView {

    public  void onSelectedChange(int pos);
}
