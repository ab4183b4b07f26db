/*
 * Handles the Yes button of GroupListAdapter's delete confirmation: it starts the delete for the
 * captured group id, then dismisses the dialog.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;

class ConfirmDeleteListener implements ConfirmDialog.OnYesListener
{
    final GroupListAdapter adapter;
    final int              position;
    /**
     * groupId is the id sent to the server; position is used only to remove the local row once the
     * reply arrives.
     */
    final int              groupId;
    
    ConfirmDeleteListener(final GroupListAdapter adapter, final int position, final int groupId) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.groupId = groupId;
    }
    
    @Override
    public void onYesClick() {
        this.adapter.deleteGroup(this.position, this.groupId);
        this.adapter.deleteDialog.dismiss();
    }
}
