/*
 * Debounced click handler created by the glucose record activity's view binder. Each accepted
 * click is passed, with its view, to activity.onViewClicked; the binder reference is stored but
 * not read here.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SGlucoseRecordClickListener extends DebouncingOnClickListener {
    final SGlucoseRecordActivity$$ViewBinder binder;
    final SGlucoseRecordActivity activity;

    SGlucoseRecordClickListener(SGlucoseRecordActivity$$ViewBinder binder, SGlucoseRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
