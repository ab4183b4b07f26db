/*
 * Handles the positive button of the back-confirmation dialog by closing the dialog and then
 * finishing the activity, which leaves the screen.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class AddDynamicConfirmListener implements TwoButtonDialog.OnPositiveListener {
    private final AddDynamicActivity activity;

    AddDynamicConfirmListener(AddDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.confirmBackDialog.dismiss();
        activity.finish();
    }
}
