/*
 * Handles the No button of the group delete confirmation by dismissing the adapter's current
 * deleteDialog, the one showDeleteDialog last created, without deleting anything.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;

class CancelDeleteListener implements ConfirmDialog.OnNoListener
{
    final GroupListAdapter adapter;
    
    CancelDeleteListener(final GroupListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public void onNoClick() {
        this.adapter.deleteDialog.dismiss();
    }
}
