/*
 * Error-footer listener for AttentionActivity's adapter. Both when the footer appears and when it
 * is tapped, resumeMore puts the adapter back into its load-more state.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

class AttentionLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {
    private final AttentionActivity activity;

    AttentionLoadMoreListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorShow() {
        activity.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        activity.adapter.resumeMore();
    }
}
