/*
 * Forwards a debounced click on a bound view to the activity's onViewClicked, so the ButterKnife
 * base class filters rapid repeat taps before they reach the screen.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseInfomationClickListener extends DebouncingOnClickListener {
  final BaseInfomationActivity$$ViewBinder binder;

  final BaseInfomationActivity activity;

  BaseInfomationClickListener(BaseInfomationActivity$$ViewBinder binder,
      BaseInfomationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked();
  }
}
