package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.EMConversationListener;

/**
 * Turns conversation updates from the chat client into a refresh request on the fragment, which
 * merges repeated requests into one pending message.
 */
class ConversationUpdateListener implements EMConversationListener {
    final MessageListFragment owner;

    ConversationUpdateListener(MessageListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCoversationUpdate() {
        owner.requestRefresh();
    }
}
