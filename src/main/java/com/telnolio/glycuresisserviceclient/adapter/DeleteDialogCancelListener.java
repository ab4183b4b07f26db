/*
 * Cancel handler for the delete confirmation. It only dismisses the dialog held in the adapter's
 * unusedHolder field, which it reaches through DeleteDynamicClickListener's holder.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class DeleteDialogCancelListener implements TwoButtonDialog.OnNegativeListener {

    final DeleteDynamicClickListener owner;

    DeleteDialogCancelListener(DeleteDynamicClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNegativeClick() {
        owner.owner.adapter.unusedHolder.dismiss();
    }
}
