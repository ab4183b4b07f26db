/*
 * Load-more listener for the glucose history list: each onLoad asks HistoryGlucoseFragment to
 * fetch data with true passed to loadData.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;

class GlucoseLoadMoreListener implements RefreshLayout.OnLoadListener {
  final HistoryGlucoseFragment fragment;

  GlucoseLoadMoreListener(HistoryGlucoseFragment parent) {
    fragment = parent;
  }

  @Override public void onLoad() {
    fragment.loadData(true);
  }
};
