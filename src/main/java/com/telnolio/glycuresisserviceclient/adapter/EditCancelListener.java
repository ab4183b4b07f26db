/*
 * Handles the No button of the group rename dialog by dismissing the adapter's current editDialog,
 * leaving the name unchanged.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.custom.InputDialog;

class EditCancelListener implements InputDialog.OnNoListener
{
    final GroupListAdapter adapter;
    
    EditCancelListener(final GroupListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public void onNoClick() {
        this.adapter.editDialog.dismiss();
    }
}
