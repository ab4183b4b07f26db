/*
 * Forwards a click on a view of AboutUsActivity to its onViewClicked, passing the view along;
 * ButterKnife's debouncing base class drops rapid repeat clicks first.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickOne extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder binder;

  final AboutUsActivity activity;

  AboutUsClickOne(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
