package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Code 0 shows the error view, 1 hides it, and 2 pulls the patients' names again (redrawing the rows
 * when they come), then reloads the message index and the conversations.
 */
class MessageHandler extends Handler {
    final MessageListFragment owner;

    MessageHandler(MessageListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.hideErrorView();
                break;
            case 0:
                owner.showErrorView();
                break;
            case 2:
                owner.refreshIfReady();
                owner.loadMessageIndex();
                // Refilled in place because the adapter holds this same list.
                owner.conversations.clear();
                owner.conversations.addAll(owner.loadConversations());
                if (owner.conversationList != null) {
                    owner.conversationList.refresh();
                    // The my-patient header is hidden when no conversations remain.
                    owner.patientLayout.setVisibility(owner.conversations.size() == 0 ? View.GONE : View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }
}
