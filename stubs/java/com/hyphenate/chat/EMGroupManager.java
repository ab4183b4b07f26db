// Stand-in for the Hyphenate IM SDK: chat groups. Every group known to the process is kept in
// memory (standing in for the server); loadAllGroups brings the signed-in user's groups into the
// session; the test server records each seeded patient's group (serverAddGroup). Joining a
// group id that no group has is refused, as the IM server does.
// Destroying a group, or removing the signed-in user from one, tells the group change listeners.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    /** Who may join a group and who may invite. */
    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite,
        EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval,
        EMGroupStylePublicOpenJoin
    }

    /** The settings of a new group. */
    public static class EMGroupOptions {
        public int maxUsers = 200;
        public boolean inviteNeedConfirm;
        public EMGroupStyle style = EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
    }

    private static int groupSequence;

    private final EMClient client;
    /** Every group by id: the IM server's, so they outlive a new process (EMClient.init). */
    private static final Map<String, EMGroup> all = new LinkedHashMap<>();
    /** The signed-in user's groups loaded in this session, by id. */
    private final Map<String, EMGroup> loaded = new LinkedHashMap<>();

    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /**
     * Makes a group owned by the signed-in user with the given members (at most options.maxUsers
     * in all) and loads it into the session (blocking call in the SDK).
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                               EMGroupOptions options) throws HyphenateException {
        String user = requireUser();
        EMGroup group;
        synchronized (this) {
            int maxUsers = options == null ? 200 : options.maxUsers;
            if (allMembers != null && allMembers.length + 1 > maxUsers) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "more than " + maxUsers + " members");
            }
            String groupId = String.valueOf(System.currentTimeMillis() / 1000) + (++groupSequence);
            group = new EMGroup(groupId, groupName, user);
            if (allMembers != null) {
                for (String member : allMembers) {
                    if (member != null && !member.trim().isEmpty()) {
                        group.addMember(member.trim());
                    }
                }
            }
            all.put(groupId, group);
            loaded.put(groupId, group);
        }
        return group;
    }

    /** Destroys a group the signed-in user owns; the listeners hear onGroupDestroyed. */
    public void destroyGroup(String groupId) throws HyphenateException {
        String user = requireUser();
        EMGroup group;
        synchronized (this) {
            group = all.get(groupId);
            if (group == null) {
                throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
            }
            if (!user.equals(group.getOwner())) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "only the owner may destroy a group");
            }
            all.remove(groupId);
            loaded.remove(groupId);
        }
        for (EMGroupChangeListener listener : listeners) {
            listener.onGroupDestroyed(groupId, group.getGroupName());
        }
    }

    /**
     * Removes a member from a group the signed-in user owns; when the member removed is the
     * signed-in user, the listeners hear onUserRemoved.
     */
    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        requireUser();
        EMGroup group;
        synchronized (this) {
            group = all.get(groupId);
            if (group == null) {
                throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
            }
            group.removeMember(username);
            if (username.equals(client.getCurrentUser())) {
                loaded.remove(groupId);
            }
        }
        if (username.equals(client.getCurrentUser())) {
            for (EMGroupChangeListener listener : listeners) {
                listener.onUserRemoved(groupId, group.getGroupName());
            }
        }
    }

    /**
     * The IM server's side of a group that the app's backend makes for a patient: records the
     * group with its owner, or adds the members to it when it is known. The test server calls it
     * for each seeded patient, as the backend does through the IM server.
     */
    public synchronized void serverAddGroup(String groupId, String groupName, String owner, List<String> members) {
        EMGroup group = all.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId, groupName, owner);
            all.put(groupId, group);
        }
        for (String member : members) {
            group.addMember(member);
        }
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** Everyone in a group, owner first; empty for a group not known. */
    synchronized List<String> everyoneIn(String groupId) {
        List<String> everyone = new ArrayList<>();
        EMGroup group = all.get(groupId);
        if (group != null) {
            everyone.add(group.getOwner());
            everyone.addAll(group.getMembers());
        }
        return everyone;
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
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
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
