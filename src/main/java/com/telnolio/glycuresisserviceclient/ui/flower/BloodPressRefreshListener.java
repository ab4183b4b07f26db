/*
 * Passes the refresh layout's load request to the fragment as loadData(true), which fetches more
 * blood pressure records.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;

class BloodPressRefreshListener implements RefreshLayout.OnLoadListener {
    final BloodPressFragment fragment;

    BloodPressRefreshListener(BloodPressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        fragment.loadData(true);
    }
}
