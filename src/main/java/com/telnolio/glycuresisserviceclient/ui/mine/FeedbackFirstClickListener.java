/*
 * Routes a debounced click to SFeedBackActivity.onViewClicked with the clicked view, so the
 * activity picks the action from that view's id.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackFirstClickListener extends DebouncingOnClickListener {
  final SFeedBackActivity$$ViewBinder viewBinder;

  final SFeedBackActivity activity;

  FeedbackFirstClickListener(SFeedBackActivity$$ViewBinder viewBinder, SFeedBackActivity activity) {
    this.viewBinder = viewBinder;

    this.activity = activity;
  }

  @Override
  public void doClick(
      View view
  ) {
    // DebouncingOnClickListener calls doClick only after it has filtered out rapid repeat clicks.
    this.activity.onViewClicked(view);
  }
}
