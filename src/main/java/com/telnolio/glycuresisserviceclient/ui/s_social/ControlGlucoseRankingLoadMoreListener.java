/*
 * Retries the ranking list only when the error footer is tapped: it shows the list's progress
 * view, then reloads. Showing the footer does nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

class ControlGlucoseRankingLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener{

    final ControlGlucoseRankingActivity activity;
    ControlGlucoseRankingLoadMoreListener(ControlGlucoseRankingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onErrorShow() {

    }

    @Override
    public void onErrorClick() {
        activity.mRvRanking.showProgress();
        activity.loadRankingList();
    }
}
