/*
 * Load-more listener for the sport history list: each onLoad asks HistorySportFragment to fetch
 * records with true passed to loadRecords.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;

class SportLoadMoreListener implements RefreshLayout.OnLoadListener {
  final HistorySportFragment fragment;

  SportLoadMoreListener(HistorySportFragment parent) {
    fragment = parent;
  }

  @Override public void onLoad() {
    fragment.loadRecords(true);
  }
};
