// Stand-in for the Hyphenate IM SDK: chat groups. Every group known to the process is kept in
// memory (standing in for the server); loadAllGroups brings the signed-in user's groups into the
// session. Joining a group id the stand-in has not seen records the group, as there is no server
// to ask; its owner is then unknown ("").
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private final EMClient client;
    /** Every group by id. */
    private final Map<String, EMGroup> all = new LinkedHashMap<>();
    /** The signed-in user's groups loaded in this session, by id. */
    private final Map<String, EMGroup> loaded = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Loads the groups the signed-in user owns or belongs to into the session. */
    public synchronized void loadAllGroups() {
        loaded.clear();
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        for (EMGroup group : all.values()) {
            if (group.hasMember(user)) {
                loaded.put(group.getGroupId(), group);
            }
        }
    }

    /** The loaded groups, in the order they were first known. */
    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(loaded.values());
    }

    /** A loaded group, or null. */
    public synchronized EMGroup getGroup(String groupId) {
        return loaded.get(groupId);
    }

    /** Adds the signed-in user to the group (blocking call in the SDK). */
    public synchronized void joinGroup(String groupId) throws HyphenateException {
        String user = requireUser();
        if (groupId == null || groupId.isEmpty()) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "invalid group id");
        }
        EMGroup group = all.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId, groupId, "");
            all.put(groupId, group);
        }
        group.addMember(user);
        loaded.put(groupId, group);
    }

    /**
     * One page of the group's members: pageSize names starting at the cursor ("" or null for the
     * first page). The result's cursor leads to the next page, "" after the last.
     */
    public synchronized EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize)
            throws HyphenateException {
        requireUser();
        EMGroup group = all.get(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
        }
        List<String> members = group.getMembers();
        int from;
        try {
            from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "bad cursor " + cursor);
        }
        from = Math.min(Math.max(from, 0), members.size());
        int to = Math.min(from + Math.max(pageSize, 0), members.size());
        String next = to < members.size() ? String.valueOf(to) : "";
        return new EMCursorResult<>(new ArrayList<>(members.subList(from, to)), next);
    }

    /** Called on logout: the session forgets the groups. */
    synchronized void clearSession() {
        loaded.clear();
    }

    private String requireUser() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return user;
    }
}
