// Stand-in for the Hyphenate IM SDK: a chat group with its owner and members, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String owner;
    private final List<String> members = new ArrayList<>();

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    /** A copy of the member names, owner not included. */
    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    synchronized boolean addMember(String user) {
        if (members.contains(user) || user.equals(owner)) {
            return false;
        }
        return members.add(user);
    }

    synchronized boolean removeMember(String user) {
        return members.remove(user);
    }

    synchronized boolean hasMember(String user) {
        return members.contains(user) || user.equals(owner);
    }

    @Override
    public String toString() {
        return groupName == null ? groupId : groupName;
    }
}
