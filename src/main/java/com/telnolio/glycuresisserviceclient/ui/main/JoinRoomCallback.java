/*
 * Receives the result of joining a chat room. On success the room goes to JoinRoomSuccessTask on
 * the UI thread; on failure the error code is logged, the progress dialog is dismissed through
 * DismissDialogTask, and the activity is finished.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.app.ProgressDialog;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.util.EMLog;

class JoinRoomCallback implements EMValueCallBack {

    final ChatFragment fragment;
    final ProgressDialog progressDialog;

    JoinRoomCallback(ChatFragment chatFragment, ProgressDialog progressDialog) {
        this.fragment = chatFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object value) {
        // The SDK hands back an untyped value and it is cast to EMChatRoom, so this callback must
        // be used only for room joins.
        showChatRoom((EMChatRoom) value);
    }

    public void showChatRoom(EMChatRoom value) {
        fragment.getActivity().runOnUiThread(new JoinRoomSuccessTask(this, value));
    }

    @Override
    public void onError(final int error, String errorMsg) {
        EMLog.d("EaseChatFragment", "join room failure : " + error);
        fragment.getActivity().runOnUiThread(new DismissDialogTask(this));
        fragment.getActivity().finish();
    }
}
