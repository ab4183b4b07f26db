/*
 * Debounced click handler for the delete control on the system message screen; it sends the view
 * to onViewClicked, the same method the back listener calls.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SystemMessageDeleteClickListener extends DebouncingOnClickListener {

    final SystemMessageListActivity$$ViewBinder binder;
    final SystemMessageListActivity activity;

    SystemMessageDeleteClickListener(SystemMessageListActivity$$ViewBinder binder, SystemMessageListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
