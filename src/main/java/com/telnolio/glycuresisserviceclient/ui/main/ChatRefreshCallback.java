/*
 * Handles the reply to a message-list refresh for its fragment. Success first reloads the
 * conversation list. Both success and failure then call onFinish, set ready to true and add one to
 * unreadCount.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class ChatRefreshCallback extends HttpCallback {

    final MessageListFragment owner;

    ChatRefreshCallback(MessageListFragment owner){
        this.owner = owner;
    }

    @Override
    public void onSuc(String data) {
        // 重新获取数据
        owner.conversationList.refresh();
        owner.onFinish();
        owner.ready = true;
        owner.unreadCount = owner.unreadCount + 1;
    }

    @Override
    public void onErr(Call call, IOException e) {
        owner.onFinish();
        owner.ready = true;
        owner.unreadCount = owner.unreadCount + 1;
    }
}
