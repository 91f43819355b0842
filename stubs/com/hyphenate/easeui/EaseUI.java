/* Stand-in for the hyphenate IM SDK (EaseUI kit entry point): init has no cloud service to connect to; gives the notifier. */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
