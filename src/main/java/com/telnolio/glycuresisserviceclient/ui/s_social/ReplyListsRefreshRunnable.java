package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Lets activity.restoreContentWeight() be passed where a Runnable is expected.
 */
class ReplyListsRefreshRunnable implements Runnable {
    final ReplyListsActivity activity;

    ReplyListsRefreshRunnable(ReplyListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.restoreContentWeight();
    }
}
