/*
 * Handles a group checkbox toggle at a fixed row. It writes 1 for checked or 0 for unchecked into
 * that row's GroupList.ResultBean count, then forwards the toggle to the adapter's
 * itemClickListener.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.widget.CompoundButton;

class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GroupListAdapter2 adapter;
    final int position;

    GroupCheckListener(GroupListAdapter2 groupListAdapter2, int i) {
        adapter = groupListAdapter2;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            adapter.groups.get(position).setCount(1);
            // Both branches make the same call with a null parent and the checkbox's view id. Only
            // the stored count differs.
            adapter.itemClickListener.onItemClick(null, compoundButton, position, compoundButton.getId());
        } else {
            adapter.groups.get(position).setCount(0);
            adapter.itemClickListener.onItemClick(null, compoundButton, position, compoundButton.getId());
        }
    }
}
