// Stand-in for the Hyphenate IM SDK: the signed-in user's conversations. Each user's
// conversations are kept in memory for the life of the process (standing in for the SDK's local
// store); loadAllConversations brings the current user's into the session, logout drops them
// from it. Sending stores the message in its conversation and, as the server would, a received
// copy in the store of each receiver known to this process (the other user of a chat, the other
// members of a group); when a receiver is the signed-in user the message listeners hear of it.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    /** Per user name: that user's conversations by id. */
    private final Map<String, Map<String, EMConversation>> stored = new HashMap<>();
    /** The conversations loaded in this session. */
    private final Map<String, EMConversation> loaded = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Loads the signed-in user's conversations into the session, each with its latest message. */
    public synchronized void loadAllConversations() {
        loaded.clear();
        Map<String, EMConversation> own = storeOf(client.getCurrentUser());
        if (own != null) {
            loaded.putAll(own);
            for (EMConversation conversation : own.values()) {
                conversation.unloadAllButLast();
            }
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

    /** The unread messages of all loaded conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : loaded.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Stores the message in its conversation in the sender's store and calls its status callback:
     * onSuccess, or onError when nobody is signed in, the message has no receiver or the network
     * is down (the message then stays in its conversation, failed). Then hands the receivers
     * their copies. The sender is the signed-in user unless the message names
     * another (a message another user of this process sends, as from his own device).
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            message.finishSend(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (message.conversationId() == null || message.conversationId().isEmpty()) {
            message.finishSend(EMError.INVALID_USER_NAME, "no receiver");
            return;
        }
        if (message.getFrom() == null || message.getFrom().equals(user)) {
            getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true)
                    .appendMessage(message);
            if (!client.isNetworkUp()) {
                // Kept in the conversation, failed; the app may resend it later.
                message.finishSend(EMError.NETWORK_ERROR, "network unavailable");
                return;
            }
        } else {
            synchronized (this) {
                conversationIn(storeOf(message.getFrom(), true), message).appendMessage(message);
            }
        }
        message.finishSend(0, null);
        deliver(message);
    }

    /** Stores messages (fetched from elsewhere) in the signed-in user's conversations. */
    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            String id = message.conversationId();
            if (id != null && client.getCurrentUser() != null) {
                getConversation(id, EMConversation.typeOf(message.getChatType()), true).appendMessage(message);
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Puts a received copy in each receiver's store; tells the listeners when one is signed in. */
    private void deliver(EMMessage message) {
        List<String> receivers = new ArrayList<>();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            receivers.add(message.getTo());
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            receivers.addAll(client.groupManager().everyoneIn(message.getTo()));
        }
        boolean toCurrentUser = false;
        EMMessage copy = message.receivedCopy();
        synchronized (this) {
            for (String receiver : receivers) {
                if (receiver == null || receiver.equals(message.getFrom())) {
                    continue;
                }
                EMConversation conversation = conversationIn(storeOf(receiver, true), copy);
                conversation.receive(copy);
                if (receiver.equals(client.getCurrentUser())) {
                    // A conversation that arrives while signed in is loaded at once.
                    loaded.put(copy.conversationId(), conversation);
                    toCurrentUser = true;
                }
            }
        }
        if (toCurrentUser) {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(Collections.singletonList(copy));
            }
        }
    }

    /** The conversation of the message in a user's store, made when there is none. */
    private synchronized EMConversation conversationIn(Map<String, EMConversation> store, EMMessage message) {
        String id = message.conversationId();
        EMConversation conversation = store.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, EMConversation.typeOf(message.getChatType()));
            store.put(id, conversation);
        }
        return conversation;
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
