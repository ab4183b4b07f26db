// Stand-in for the Hyphenate IM SDK: the signed-in user's conversations. Each user's
// conversations are kept in memory for the life of the process (standing in for the SDK's local
// store); loadAllConversations brings the current user's into the session, logout drops them
// from it. Sending stores the message in its conversation; there is no server to deliver it.
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    /** Per user name: that user's conversations by id. */
    private final Map<String, Map<String, EMConversation>> stored = new HashMap<>();
    /** The conversations loaded in this session. */
    private final Map<String, EMConversation> loaded = new LinkedHashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Loads the signed-in user's conversations into the session. */
    public synchronized void loadAllConversations() {
        loaded.clear();
        Map<String, EMConversation> own = storeOf(client.getCurrentUser());
        if (own != null) {
            loaded.putAll(own);
        }
    }

    /** A copy of the loaded conversations by id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(loaded);
    }

    /** The conversation with a user or group, or null when there is none. */
    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = loaded.get(id);
        if (conversation == null) {
            Map<String, EMConversation> own = storeOf(client.getCurrentUser());
            conversation = own == null ? null : own.get(id);
            if (conversation != null) {
                loaded.put(id, conversation);
            }
        }
        return conversation;
    }

    /** As getConversation(id), but makes an empty one of the given type when asked to. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        String user = client.getCurrentUser();
        if (conversation == null && createIfNotExists && user != null) {
            conversation = new EMConversation(id, type);
            storeOf(user, true).put(id, conversation);
            loaded.put(id, conversation);
        }
        return conversation;
    }

    /**
     * Stores the message in its conversation and calls its status callback: onSuccess, or
     * onError when nobody is signed in or the message has no receiver.
     */
    public void sendMessage(EMMessage message) {
        if (client.getCurrentUser() == null) {
            message.finishSend(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (message.conversationId() == null || message.conversationId().isEmpty()) {
            message.finishSend(EMError.INVALID_USER_NAME, "no receiver");
            return;
        }
        getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true)
                .appendMessage(message);
        message.finishSend(0, null);
    }

    /** Called on logout: the session forgets the conversations, the store keeps them. */
    synchronized void clearSession() {
        loaded.clear();
    }

    private Map<String, EMConversation> storeOf(String user) {
        return storeOf(user, false);
    }

    private Map<String, EMConversation> storeOf(String user, boolean create) {
        if (user == null) {
            return null;
        }
        Map<String, EMConversation> own = stored.get(user);
        if (own == null && create) {
            own = new LinkedHashMap<>();
            stored.put(user, own);
        }
        return own;
    }
}
