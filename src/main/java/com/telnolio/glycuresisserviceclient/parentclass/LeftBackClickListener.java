/*
 * Forwards a debounced click on the bound view to the activity's onViewClicked, which decides what
 * to do from the view's id.
 */
package com.telnolio.glycuresisserviceclient.parentclass;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftBackClickListener extends DebouncingOnClickListener {
  final SSingleWebActivity$$ViewBinder binder;
  final SSingleWebActivity target;

  LeftBackClickListener(SSingleWebActivity$$ViewBinder need, SSingleWebActivity singleWebActivity) {
    this.binder = need;
    this.target = singleWebActivity;
  }

  @Override
  public void doClick(View p0) {
    // p0 is passed on unchanged so that onViewClicked can switch on its id.
    this.target.onViewClicked(p0);
  }
}
