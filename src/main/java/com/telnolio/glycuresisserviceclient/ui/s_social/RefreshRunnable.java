package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Wraps unlockContentHeight so it can be posted and run later.
 */
class RefreshRunnable implements Runnable{
    final CommentDetialActivity activity;

    RefreshRunnable(CommentDetialActivity commentDetialActivity) {
        activity = commentDetialActivity;
    }

    @Override
    public void run() {
        activity.unlockContentHeight();
    }
}
