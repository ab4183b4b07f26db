/*
 * Forwards a debounced click to SSingleWebActivity.onViewClicked, after DebouncingOnClickListener
 * has dropped rapid repeat clicks.
 */
package com.telnolio.glycuresisserviceclient.parentclass;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightBackClickListener extends DebouncingOnClickListener {
  final SSingleWebActivity$$ViewBinder binder;
  final SSingleWebActivity target;

  RightBackClickListener(SSingleWebActivity$$ViewBinder need, SSingleWebActivity singleWebActivity) {
    this.binder = need;
    this.target = singleWebActivity;
  }

  @Override
  public void doClick(View p0) {
    // Both icons share one handler, and onViewClicked tells them apart by p0's id.
    this.target.onViewClicked(p0);
  }
}
