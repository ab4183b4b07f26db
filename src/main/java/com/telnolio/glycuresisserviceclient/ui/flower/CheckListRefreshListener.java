/*
 * Passes the refresh layout's load request to the fragment as loadData(true), which fetches more
 * check list records.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;

class CheckListRefreshListener implements RefreshLayout.OnLoadListener {
    final CheckListFragment fragment;

    CheckListRefreshListener(CheckListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        fragment.loadData(true);
    }
}
