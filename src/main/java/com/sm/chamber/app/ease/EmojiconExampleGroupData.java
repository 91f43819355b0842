/*
 * Wraps the chat UI library's default emoji set in a single group entity for the chat input bar,
 * building a new entity on each call.
 */
package com.sm.chamber.app.ease;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconData;

import java.util.Arrays;

/**
 * 聊天输入栏里的表情组
 */
public class EmojiconExampleGroupData {

    public static EaseEmojiconGroupEntity getData() {
        return new EaseEmojiconGroupEntity(Arrays.asList(EaseDefaultEmojiconData.getData()));
    }
}
