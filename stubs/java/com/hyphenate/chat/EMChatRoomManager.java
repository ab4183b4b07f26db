// Stand-in for the Hyphenate IM SDK: chat rooms, kept in memory. Joining a room id the stand-in
// has not seen makes the room (there is no server to ask); its name is then its id. A room being
// destroyed is told to the chat room listeners (as in the SDK, a user is not told of his own
// joining or leaving).
// Callbacks are called on the calling thread before the call returns.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {

    private final EMClient client;
    private final Map<String, EMChatRoom> rooms = new LinkedHashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    /** Puts the signed-in user in the room; onSuccess gets the room. */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = client.getCurrentUser();
        if (user == null || roomId == null || roomId.isEmpty()) {
            if (callback != null) {
                callback.onError(user == null ? EMError.USER_NOT_LOGIN : EMError.GENERAL_ERROR,
                        user == null ? "not logged in" : "invalid room id");
            }
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId, roomId);
                rooms.put(roomId, room);
            }
            synchronized (room) {
                if (!room.members().contains(user)) {
                    room.members().add(user);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(room);
        }
    }

    /** A room known to the stand-in, or null. */
    public synchronized EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }

    /** Takes the signed-in user out of the room. */
    public void leaveChatRoom(String roomId) {
        String user = client.getCurrentUser();
        EMChatRoom room = getChatRoom(roomId);
        if (room == null || user == null) {
            return;
        }
        synchronized (room) {
            room.members().remove(user);
        }
    }

    /** Removes the room; the listeners hear onChatRoomDestroyed. */
    public void destroyChatRoom(String roomId) {
        EMChatRoom room;
        synchronized (this) {
            room = rooms.remove(roomId);
        }
        if (room != null) {
            for (EMChatRoomChangeListener listener : listeners) {
                listener.onChatRoomDestroyed(roomId, room.getName());
            }
        }
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
