/* Stand-in for the hyphenate IM SDK (EaseUI message row listener): taps on the rows of EaseChatMessageList. */
package com.hyphenate.easeui.listener;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface MessageItemListener {
    boolean onBubbleClick(EMMessage message, View v);

    void onBubbleLongClick(EMMessage message, View v);

    boolean onResendClick(EMMessage message, View v);

    void onMessageInProgress(EMMessage message, View v);

    void onUserAvatarClick(String username, View v);

    void onUserAvatarLongClick(String username, View v);

    void onMessageCheckClick(EMMessage message, boolean isChecked, View v);
}
