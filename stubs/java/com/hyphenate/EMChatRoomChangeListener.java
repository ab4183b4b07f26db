// Stand-in for the Hyphenate IM SDK: told when a chat room is destroyed, members come and go, or
// the signed-in user is removed.
package com.hyphenate;

public interface EMChatRoomChangeListener {

    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onRemovedFromChatRoom(String roomId, String roomName, String participant);
}
