/*
 * Shows the clear button for the old-password field while that field has focus, and makes it
 * invisible, keeping its layout space, when focus leaves.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

class ModifyOldPwdFocusListener implements View.OnFocusChangeListener {
  final ModifyActivity activity;

  ModifyOldPwdFocusListener(ModifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      activity.clear_oldpwd.setVisibility(View.VISIBLE);
    } else {
      activity.clear_oldpwd.setVisibility(View.INVISIBLE);
    }
  }
}
