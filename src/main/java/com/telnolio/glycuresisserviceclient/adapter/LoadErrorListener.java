/*
 * Connects the error view of TopicSelectAdapter's more-loading to resumeMore.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

class LoadErrorListener implements RecyclerArrayAdapter.OnErrorListener {
    final TopicSelectAdapter adapter;

    LoadErrorListener(TopicSelectAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * resumeMore is called both when the error view appears and when it is tapped.
     */
    @Override
    public void onErrorShow() {
        adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        adapter.resumeMore();
    }
}
