/*
 * Forwards a click on a bound view of DescribtionActivity to its onViewClicked, which receives the
 * view; ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DescribtionClickOne extends DebouncingOnClickListener {
  final DescribtionActivity$$ViewBinder binder;

  final DescribtionActivity activity;

  DescribtionClickOne(DescribtionActivity$$ViewBinder binder, DescribtionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
