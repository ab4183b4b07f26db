/*
 * Error-footer listener for AiteActivity's adapter. Both when the footer appears and when it is
 * tapped, resumeMore puts the adapter back into its load-more state.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

class AiteLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {
    final AiteActivity activity;

    AiteLoadMoreListener(AiteActivity activity) {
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
