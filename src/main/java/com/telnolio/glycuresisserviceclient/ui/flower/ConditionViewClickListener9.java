/*
 * Debounced click handler that delivers the tapped view to PatientConditionActivity.onViewClicked,
 * which selects the action by view; the binder passed in is retained but doClick uses only target.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConditionViewClickListener9 extends DebouncingOnClickListener {
  final PatientConditionActivity$$ViewBinder binder;
  final PatientConditionActivity target;

  ConditionViewClickListener9(PatientConditionActivity$$ViewBinder parent, PatientConditionActivity target) {
    binder = parent;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onViewClicked(view);
  }
};
