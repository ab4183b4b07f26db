/*
 * Closes InformationSettingActivity when the bound view is clicked.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

class InformationSettingBackListener implements View.OnClickListener {
  final InformationSettingActivity activity;

  InformationSettingBackListener(InformationSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
