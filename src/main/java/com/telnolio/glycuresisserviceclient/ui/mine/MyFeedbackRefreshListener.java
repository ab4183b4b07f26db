/*
 * Restarts loading more items on the feedback list's adapter whenever its load-more error view is
 * shown or clicked.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

class MyFeedbackRefreshListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {
    final MyFeedbackActivity activity;

    MyFeedbackRefreshListener(MyFeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Both callbacks take the same path through activity.adapter.resumeMore().
     */
    @Override
    public void onErrorShow() {
        // Resuming on show retries at once, without waiting for the user to tap.
        activity.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        activity.adapter.resumeMore();
    }
}
