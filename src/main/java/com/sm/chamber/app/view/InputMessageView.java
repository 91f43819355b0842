/*
 * Message-input screen contract: it supplies the content, receives each input value, and has a
 * send callback.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface InputMessageView extends BaseView {

    public String getMessageContent();

    public void onInputListener(String value);

    public void sendMessage();
}
