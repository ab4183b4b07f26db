/*
 * Closes the patient screen's menu popup on any click of the view it is set on, with no other
 * effect.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final PatientConditionActivity activity;

  DismissClickListener(PatientConditionActivity parent) {
    activity = parent;
  }

  @Override public void onClick(View view) {
    activity.menuPopup.dismiss();
  }
};
