/* Stand-in for the hyphenate IM SDK (EaseUI default emoji set): Unicode emoji, which text views draw without image resources. */
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseDefaultEmojiconData {
    private static final String[] TEXTS = {"😊", "😃", "😉", "😮", "😋", "😎", "😡", "😖", "😳", "😞", "😭", "😐", "😇", "😬", "😆", "😱"};

    public static EaseEmojicon[] getData() {
        EaseEmojicon[] data = new EaseEmojicon[TEXTS.length];
        for (int i = 0; i < TEXTS.length; i++) {
            data[i] = new EaseEmojicon(0, TEXTS[i], null, null);
        }
        return data;
    }
}
