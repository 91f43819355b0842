/* Stand-in for the hyphenate IM SDK (client entry point): holds the in-memory chat and group managers; nothing goes over a network. */
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Nobody logs in to the cloud service here: null. */
    public String getCurrentUser() {
        return null;
    }

    /** No push server to tell: the token is dropped. */
    public void sendHMSPushTokenToServer(String token) {
    }
}
