// Stand-in for the Hyphenate IM SDK: a chat room, its name and the users in it, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatRoom {

    private final String id;
    private final String name;
    private final List<String> members = new ArrayList<>();

    EMChatRoom(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** A copy of the users in the room. */
    public synchronized List<String> getMemberList() {
        return new ArrayList<>(members);
    }

    synchronized List<String> members() {
        return members;
    }
}
