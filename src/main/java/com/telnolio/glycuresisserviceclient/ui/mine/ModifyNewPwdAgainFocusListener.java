/*
 * Shows the clear button for the repeated new-password field while that field has focus, and makes
 * it invisible, keeping its layout space, when focus leaves.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

class ModifyNewPwdAgainFocusListener implements View.OnFocusChangeListener {
  final ModifyActivity activity;

  ModifyNewPwdAgainFocusListener(ModifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      activity.clear_newpwd_again.setVisibility(View.VISIBLE);
    } else {
      activity.clear_newpwd_again.setVisibility(View.INVISIBLE);
    }
  }
}
