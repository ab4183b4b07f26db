/*
 * Passes a debounced click on its view through to SFeedBackActivity.onViewClicked, which decides
 * what to do from the clicked view's id.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSecondClickListener extends DebouncingOnClickListener {
  final SFeedBackActivity$$ViewBinder viewBinder;

  final SFeedBackActivity activity;

  FeedbackSecondClickListener(SFeedBackActivity$$ViewBinder viewBinder, SFeedBackActivity activity) {
    this.viewBinder = viewBinder;

    this.activity = activity;
  }

  @Override
  public void doClick(
      View view
  ) {
    // Repeat taps that arrive in quick succession are filtered out by DebouncingOnClickListener
    // before doClick runs.
    this.activity.onViewClicked(view);
  }
}
