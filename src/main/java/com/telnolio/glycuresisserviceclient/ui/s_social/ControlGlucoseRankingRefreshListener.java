/*
 * Pull-to-refresh reloads the whole ranking list; ControlGlucoseRankingCallback clears the adapter
 * on each success, so the new rows replace the old.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.support.v4.widget.SwipeRefreshLayout;

class ControlGlucoseRankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final ControlGlucoseRankingActivity activity;
    ControlGlucoseRankingRefreshListener(ControlGlucoseRankingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.loadRankingList();
    }
}
