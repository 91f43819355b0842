/* Stand-in for the hyphenate IM SDK (conversation): the messages sent to one id, in memory; all of them are outgoing, so none is unread. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages sit in a copy-on-write list that EMChatManager appends to directly and getAllMessages
 * returns as is; searchMsgFromDB scans only these in-memory text messages, where the SDK reads its
 * local database.
 */
public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    public enum EMSearchDirection {UP, DOWN}

    private final String id;
    private final EMConversationType type;
    final List<EMMessage> messages = new CopyOnWriteArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        return 0;
    }

    public void markAllMessagesAsRead() {
    }

    public void markMessageAsRead(String msgId) {
    }

    public void removeMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                messages.remove(message);
            }
        }
    }

    /** No store lies behind memory: every message is already in getAllMessages(). */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<>();
    }

    public List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from, EMSearchDirection direction) {
        List<EMMessage> result = new ArrayList<>();
        for (EMMessage m : messages) {
            if (result.size() < maxCount && m.getBody() instanceof EMTextMessageBody && String.valueOf(((EMTextMessageBody) m.getBody()).getMessage()).contains(keywords)
                    && (from == null || from.equals(m.getFrom())) && (direction == EMSearchDirection.UP ? m.getMsgTime() <= timeStamp : m.getMsgTime() >= timeStamp)) {
                result.add(m);
            }
        }
        return result;
    }
}
