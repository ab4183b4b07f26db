/*
 * Handles the patient screen's popup menu: position 0 opens the remark dialog, position 1 opens
 * ChangeGroupActivity with the patient's group and user ids.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ConditionMenuItemClickListener implements AdapterView.OnItemClickListener {

  final PatientConditionActivity activity;

  ConditionMenuItemClickListener(PatientConditionActivity parent) {
    activity = parent;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
    switch (i) {
      case 0:
        activity.showRemarkDialog();
        break;
      case 1:
        activity.startActivity(new Intent(activity, ChangeGroupActivity.class).putExtra("group_id", activity.patient.getGroup_id())
                .putExtra("user_id", activity.patient.getUser_id()));
        break;
    }
    // The popup is dismissed after every tap, including positions that match no case.
    activity.menuPopup.dismiss();
  }
}
