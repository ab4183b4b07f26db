package com.telnolio.glycuresisserviceclient.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the new password's clear icon while its field holds text, and hides it when the
 * field is emptied.
 */
class NewPwdWatcher implements TextWatcher {
  final ModifyActivity activity;

  NewPwdWatcher(ModifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.clear_newpwd.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
