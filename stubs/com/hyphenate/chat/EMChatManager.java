/* Stand-in for the hyphenate IM SDK (chat manager): keeps conversations in memory; a sent message is stored in its conversation and reported as done, nothing is sent and nothing arrives. */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = Collections.synchronizedMap(new LinkedHashMap<>());

    /** No message ever arrives here, so no listener is kept. */
    public void removeMessageListener(EMMessageListener listener) {
    }

    public void sendMessage(EMMessage message) {
        // Command messages (typing notices) are only for online peers and are not stored.
        if (message.getType() != EMMessage.Type.CMD) {
            getConversation(message.conversationId(), EMConversation.EMConversationType.values()[message.getChatType().ordinal()], true).messages.add(message);
        }
        if (message.callback != null) {
            message.callback.onSuccess();
        }
    }

    /** null when no message was ever stored for this id. */
    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversations.put(id, conversation = new EMConversation(id, type));
            }
            return conversation;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /** There is no server history: the local conversation is all there is. */
    public void fetchHistoryMessages(String id, EMConversation.EMConversationType type, int pageSize, String startMsgId) throws HyphenateException {
    }
}
