/*
 * Handles the input dialog's negative button by dismissing the activity's add-group dialog, which
 * must already be assigned when the button is pressed.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.InputDialog;

class DismissDialogListener implements InputDialog.OnNoListener {
  final GroupManageActivity activity;

  DismissDialogListener(GroupManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoClick() {
    activity.addGroupDialog.dismiss();
  }
}
