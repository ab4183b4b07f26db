package com.telnolio.glycuresisserviceclient.ui.s_social;

class ControlGlucoseRankingLoadMoreListener implements com.jude.easyrecyclerview.a.i.c_2{

    final ControlGlucoseRankingActivity activity;
    ControlGlucoseRankingLoadMoreListener(ControlGlucoseRankingActivity activity){
        this.activity = activity;
    }
    @Override
    public void a() {

    }

    @Override
    public void b() {
        // Calls d() on the list before requesting the ranking again; a() does nothing.
        activity.mRvRanking.d();
        activity.loadRankingList();
    }
}
