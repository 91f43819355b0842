/* Stand-in for the hyphenate IM SDK (EaseUI emojicon): an emoji (text, optional icon) or, when it has an identity code, a big expression sent by name. */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final int icon;
    private final String emojiText;
    private final String name;
    private final String identityCode;

    public EaseEmojicon(int icon, String emojiText, String name, String identityCode) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.name = name;
        this.identityCode = identityCode;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
