/*
 * Serializable value holder for one row of the chat list. It carries ids, title, kind, unread
 * count and selection state, plus the chat SDK's conversation and group objects for the live list.
 */
package com.sm.chamber.app.bean;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;

import java.io.Serializable;

/**
 * 会话列表的一项。type: 1 单聊，2 群聊
 */
public class ChatRecordBean implements Serializable {
    private String id;
    private String title;
    /**
     * Stored as given with no check, so values other than 1 and 2 pass through unchanged.
     */
    private int type;
    /**
     * Number of unread messages shown for this row.
     */
    private int unRead;
    private boolean chamber;
    private boolean selected;
    private String group_user;
    /**
     * Transient fields are skipped by Java serialization. A copy passed through a Bundle or Intent
     * therefore arrives with conversation and group null, and they must be looked up again.
     */
    private transient EMConversation conversation;
    private transient EMGroup group;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isChamber() {
        return chamber;
    }

    public void setChamber(boolean chamber) {
        this.chamber = chamber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGroup_user() {
        return group_user;
    }

    public void setGroup_user(String group_user) {
        this.group_user = group_user;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public EMGroup getGroup() {
        return group;
    }

    public void setGroup(EMGroup group) {
        this.group = group;
    }
}
