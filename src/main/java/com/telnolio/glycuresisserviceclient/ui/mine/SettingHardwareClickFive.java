/*
 * Routes a click on one of SettingHardwareActivity's bound views to its onViewClicked, which
 * receives the clicked view; ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingHardwareClickFive extends DebouncingOnClickListener {
  final SettingHardwareActivity$$ViewBinder binder;

  final SettingHardwareActivity activity;

  SettingHardwareClickFive(SettingHardwareActivity$$ViewBinder binder,
      SettingHardwareActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
