/*
 * Finishes chat setup on the UI thread once a chat room has been joined.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

/**
 * Task for handling event which join room successfully
 */
class JoinRoomSuccessTask implements Runnable {

    final JoinRoomCallback callback;
    final EMChatRoom room;

    JoinRoomSuccessTask(JoinRoomCallback joinRoomCallback, EMChatRoom eMChatRoom) {
        this.callback = joinRoomCallback;
        this.room = eMChatRoom;
    }

    @Override
    public void run() {
        // Goes on only while the activity is open and the joined room is still the fragment's
        // conversation; otherwise nothing happens and the dialog stays up.
        if (!callback.fragment.getActivity().isFinishing() && callback.fragment.conversationId.equals(room.getId())) {
            callback.progressDialog.dismiss();
            // The title comes from the local chat room manager; if the room is not found there,
            // the raw conversation id is used instead.
            EMChatRoom chatRoom = EMClient.getInstance().chatroomManager().getChatRoom(callback.fragment.conversationId);
            if (chatRoom != null) {
                callback.fragment.titleBar.setTitle(chatRoom.getName());
                EMLog.d("EaseChatFragment", "join room success : " + chatRoom.getName());
            } else {
                callback.fragment.titleBar.setTitle(callback.fragment.conversationId);
            }
            // Messages are refreshed, input is set up and history is loaded only after the join,
            // in this order.
            callback.fragment.refreshMessages();
            callback.fragment.setupInput();
            callback.fragment.loadHistory();
        }
    }
}
