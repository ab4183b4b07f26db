/*
 * Cancel button handler for the delete-post confirmation dialog. It only hides the dialog held in
 * the activity's customView field, which ConfirmDeleteListener also uses.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class CancelDeleteListener implements TwoButtonDialog.OnNegativeListener {
    final DeleteDynamicClickListener parent;

    CancelDeleteListener(DeleteDynamicClickListener deleteDynamicClickListener) {
        parent = deleteDynamicClickListener;
    }

    @Override
    public void onNegativeClick() {
        parent.activity.customView.dismiss();
    }
}
