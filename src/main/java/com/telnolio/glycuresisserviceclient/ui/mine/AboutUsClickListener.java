/*
 * Forwards a click on a view, once ButterKnife's debouncing has dropped rapid repeats, to
 * AboutUsActivity.onViewClicked, passing the clicked view so the activity can branch on its id.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {
  final AboutUsActivity$$ViewBinder viewBinder;

  final AboutUsActivity activity;

  AboutUsClickListener(AboutUsActivity$$ViewBinder viewBinder, AboutUsActivity activity) {
    this.viewBinder = viewBinder;

    this.activity = activity;
  }

  @Override
  public void doClick(
      View view
  ) {
    this.activity.onViewClicked(view);
  }
}
