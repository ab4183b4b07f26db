/*
 * Butter Knife click listener for the system message screen's back control that passes the clicked
 * view to the activity's onViewClicked; the base class drops repeat taps made in quick succession.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemMessageBackClickListener extends DebouncingOnClickListener {

    final SystemMessageListActivity$$ViewBinder binder;
    final SystemMessageListActivity activity;

    SystemMessageBackClickListener(SystemMessageListActivity$$ViewBinder binder, SystemMessageListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
