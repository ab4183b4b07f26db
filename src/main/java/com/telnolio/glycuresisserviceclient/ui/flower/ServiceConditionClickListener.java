/*
 * Debounced click handler created by the service-condition activity's view binder. Each accepted
 * click calls activity.onViewClicked without the view, so every view bound to this handler gets
 * the same action.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceConditionClickListener extends DebouncingOnClickListener {
    final ServiceConditionActivity$$ViewBinder binder;
    final ServiceConditionActivity activity;

    ServiceConditionClickListener(ServiceConditionActivity$$ViewBinder binder, ServiceConditionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
