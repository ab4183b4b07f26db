/*
 * Handles the negative button of the activity's back-confirmation dialog by closing only the
 * dialog, so the user stays on the editing screen.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class AddDynamicCancelListener implements TwoButtonDialog.OnNegativeListener {
    private final AddDynamicActivity activity;

    AddDynamicCancelListener(AddDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        activity.confirmBackDialog.dismiss();
    }
}
