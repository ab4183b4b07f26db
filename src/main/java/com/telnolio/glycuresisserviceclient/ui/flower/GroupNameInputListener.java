/*
 * Receives the text confirmed in the add-group dialog, rejects an empty name with a toast and
 * otherwise asks the activity to add it.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.widget.EditText;

import com.telnolio.glycuresisserviceclient.custom.InputDialog;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class GroupNameInputListener implements InputDialog.OnInputConfirmListener {
  /**
   * Holds the most recent text entered, including an empty one.
   */
  public String groupName;
  final GroupManageActivity activity;

  GroupNameInputListener(GroupManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInputConfirm(EditText editText) {
    groupName = editText.getText().toString();
    if (groupName.equals("")) {
      ToastUtil.showToastText("分组名不能为空");
    } else {
      activity.addGroup(groupName);
    }
  }
}
