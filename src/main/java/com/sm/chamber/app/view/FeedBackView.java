/*
 * Feedback screen contract: it supplies type, content, images and mobile as strings, and receives
 * type-position, edit-text and file-selection callbacks.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface FeedBackView extends BaseView {

    public String getType();

    public void onTypeChange(int position);

    public String getContent();

    public String getImages();

    public String getMobile();

    public void onEditChange(String value);

    public void onSelectFile();
}
