/*
 * Opens the rename dialog when a group's name is tapped, passing the name's TextView so the dialog
 * starts from its current text, along with the group id the new name applies to.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;
import android.widget.TextView;

class GroupNameClickListener implements View.OnClickListener
{
    final GroupListAdapter adapter;
    final TextView  textView;
    final int       groupId;
    
    GroupNameClickListener(final GroupListAdapter adapter, final TextView textView, final int groupId) {
        super();
        this.adapter = adapter;
        this.textView = textView;
        this.groupId = groupId;
    }
    
    @Override
    public void onClick(final View view) {
        this.adapter.showEditDialog(this.textView, this.groupId);
    }
}
