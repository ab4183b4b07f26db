package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Shows the reply count in the title followed by the reply suffix, then hides loading and stops
 * the pull-to-refresh spinner. It changes views, so it must be posted to the UI thread.
 */
class ReplyCountUpdater implements Runnable {
    final ReplyRequestCallback owner;

    ReplyCountUpdater(ReplyRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.centerText.setText(owner.activity.totalCount + "条回复");
        owner.activity.hideLoading();
        if (owner.activity.refreshLayout != null) {
            owner.activity.refreshLayout.setRefreshing(false);
        }
    }
}
