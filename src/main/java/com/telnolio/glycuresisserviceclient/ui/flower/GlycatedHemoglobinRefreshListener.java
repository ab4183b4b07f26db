/*
 * Passes the refresh layout's load request to the fragment as loadData(true), which fetches more
 * glycated hemoglobin records.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;

class GlycatedHemoglobinRefreshListener implements RefreshLayout.OnLoadListener {
    final GlycatedHemoglobinFragment fragment;

    GlycatedHemoglobinRefreshListener(GlycatedHemoglobinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        fragment.loadData(true);
    }
}
