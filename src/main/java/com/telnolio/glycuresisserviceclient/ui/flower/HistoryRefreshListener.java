/*
 * Passes the refresh layout's load-more event to the fragment as loadData(true).
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;

class HistoryRefreshListener implements RefreshLayout.OnLoadListener {
  final HistoryEattingFragment fragment;

  HistoryRefreshListener(HistoryEattingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoad() {
    fragment.loadData(true);
  }
}
