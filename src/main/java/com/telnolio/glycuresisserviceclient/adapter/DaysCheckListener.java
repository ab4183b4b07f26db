/*
 * Handles a day checkbox toggle at a fixed row. It writes 1 for checked or 0 for unchecked into
 * that row's SelectredBean count, then reports the toggle to the adapter's item click listener.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.widget.CompoundButton;

class DaysCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DaysSelectAdapter adapter;
    final int position;

    DaysCheckListener(DaysSelectAdapter daysSelectAdapter, int i) {
        adapter = daysSelectAdapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            adapter.selections.get(position).setCount(1);
            // The parent is passed as null, and the checkbox and its view id are passed as the
            // view and the id. Both branches make this same call.
            adapter.itemClickListener.onItemClick(null, compoundButton, position, compoundButton.getId());
        } else {
            adapter.selections.get(position).setCount(0);
            adapter.itemClickListener.onItemClick(null, compoundButton, position, compoundButton.getId());
        }
    }
}
