/*
 * An error listener for the attention list's load-more footer that resumes loading both when the
 * error view appears and when the user taps it.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class ByAttentionRefreshListener implements RecyclerArrayAdapter.OnErrorListener {
    final ByAttentionActivity activity;

    ByAttentionRefreshListener(ByAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorShow() {
        // Calling resumeMore here means load-more is retried as soon as the error footer is shown,
        // without waiting for a tap.
        activity.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        activity.adapter.resumeMore();
    }
}
