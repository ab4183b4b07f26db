// Stand-in for the Hyphenate IM SDK: told when a group the signed-in user is in is destroyed or
// the user is removed from it.
package com.hyphenate;

public interface EMGroupChangeListener {

    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroyed(String groupId, String groupName);
}
