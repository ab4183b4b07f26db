package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import java.util.Date;

/**
 * Posted to the main handler with values read from the response. An unread count of exactly 1
 * hides the dot, and any other count shows it.
 */
class MessageUpdateRunnable implements Runnable {

    final MessageListFragment owner;
    final String title;
    final Date sentDate;
    final int unreadCount;

    MessageUpdateRunnable(MessageListFragment fragment, String title, Date date, int unreadMsgCount) {
        owner = fragment;
        this.title = title;
        sentDate = date;
        unreadCount = unreadMsgCount;
    }


    @Override
    public void run() {
        owner.messageText.setText(title);
        // Formatted as yyyy/MM/dd.
        owner.timeText.setText(owner.dateFormat.format(sentDate));
        owner.unreadFlag.setVisibility(unreadCount == 1 ? View.GONE : View.VISIBLE);
    }
}
