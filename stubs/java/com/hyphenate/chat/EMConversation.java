// Stand-in for the Hyphenate IM SDK: the messages exchanged with one user or group, in order,
// held in memory.
// As in the SDK, only part of a conversation is "loaded" (in the cache the chat list shows): a
// conversation read back at sign-in has only its latest message loaded, and loadMoreMsgFromDB
// pages older ones in; messages added while signed in are loaded at once.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String conversationId;
    private final EMConversationType type;
    /** Every message, oldest first (the SDK's local store). */
    private final List<EMMessage> messages = new ArrayList<>();
    /** Index in messages of the oldest loaded one. */
    private int loadedFrom;
    private int unreadCount;

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    /** A copy of the loaded messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(loadedFrom, messages.size()));
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The number of stored messages, loaded or not. */
    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /** A stored message by id, or null. */
    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(messageId)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Loads up to pageSize stored messages older than the one with startMsgId (or the newest ones
     * when startMsgId is null or unknown) and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        int start = Math.max(0, end - Math.max(pageSize, 0));
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<>(messages.subList(start, end));
    }

    public synchronized int getUnreadMsgCount() {
        return unreadCount;
    }

    public synchronized void markAllMessagesAsRead() {
        unreadCount = 0;
    }

    public synchronized void clearAllMessages() {
        messages.clear();
        loadedFrom = 0;
        unreadCount = 0;
    }

    /** Removes a stored message by id. */
    public synchronized void removeMessage(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(messageId)) {
                messages.remove(i);
                if (i < loadedFrom) {
                    loadedFrom--;
                }
                return;
            }
        }
    }

    /** Adds a message at its place by time, replacing one with the same id. */
    public synchronized void appendMessage(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                messages.set(i, message);
                return;
            }
        }
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).getMsgTime() > message.getMsgTime()) {
            at--;
        }
        messages.add(at, message);
        if (at < loadedFrom) {
            loadedFrom++;
        }
    }

    /** Stores a message (one fetched from history, say); the same as appendMessage. */
    public void insertMessage(EMMessage message) {
        appendMessage(message);
    }

    /** Called by the chat manager for a message that arrives: stored and counted unread. */
    synchronized void receive(EMMessage message) {
        appendMessage(message);
        unreadCount++;
    }

    /** Called at sign-in: only the latest message stays loaded. */
    synchronized void unloadAllButLast() {
        loadedFrom = Math.max(0, messages.size() - 1);
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversationType.ChatRoom;
            default:
                return EMConversationType.Chat;
        }
    }
}
