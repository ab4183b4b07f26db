package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;

/**
 * Resets the system message row to the no-message text, clears its time and hides its unread flag;
 * handleMessageIndex posts it to the main handler.
 */
class NoMessageRunnable implements Runnable {
    final MessageListFragment owner;

    NoMessageRunnable(MessageListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.messageText.setText(R.string.no_msg);
        owner.timeText.setText("");
        owner.unreadFlag.setVisibility(View.GONE);
    }
}
