/*
 * Like the other InputNameBinder listeners, it lets DebouncingOnClickListener drop rapid repeat
 * clicks and forwards each accepted click to the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputNameBinderClickListenerC extends DebouncingOnClickListener {
    final TestInputNameActivity$$ViewBinder binder;
    final TestInputNameActivity activity;

    InputNameBinderClickListenerC(TestInputNameActivity$$ViewBinder testInputNameActivity$$ViewBinder, TestInputNameActivity testInputNameActivity) {
        this.binder = testInputNameActivity$$ViewBinder;
        this.activity = testInputNameActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
