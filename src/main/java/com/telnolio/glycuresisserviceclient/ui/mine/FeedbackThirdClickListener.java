/*
 * Sends a debounced click to SFeedBackActivity.onViewClicked together with the clicked view, so
 * the activity can choose the action by the view's id.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackThirdClickListener extends DebouncingOnClickListener {
  final SFeedBackActivity$$ViewBinder viewBinder;

  final SFeedBackActivity activity;

  FeedbackThirdClickListener(SFeedBackActivity$$ViewBinder viewBinder, SFeedBackActivity activity) {
    this.viewBinder = viewBinder;

    this.activity = activity;
  }

  @Override
  public void doClick(
      View view
  ) {
    // DebouncingOnClickListener has already dropped rapid repeat clicks by the time this runs.
    this.activity.onViewClicked(view);
  }
}
