/*
 * Reads the text typed into the remark dialog when it is confirmed, keeps it in inputText, sends
 * it through the activity's postRemark, then closes confirmDialog.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.widget.EditText;

import com.telnolio.glycuresisserviceclient.custom.ClearCacheDialog;

class ConditionTextConfirmListener implements ClearCacheDialog.InputCallback {
  public String inputText;
  final PatientConditionActivity activity;

  ConditionTextConfirmListener(PatientConditionActivity parent) {
    activity = parent;
  }

  @Override public void onInput(EditText view) {
    inputText = view.getText().toString();
    activity.postRemark(inputText);
    activity.confirmDialog.dismiss();

  }
}
