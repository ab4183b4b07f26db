/*
 * Cancel callback for the patient-condition confirm dialog. Cancelling only dismisses
 * activity.confirmDialog, so that field must already hold the dialog when the callback fires.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.custom.ClearCacheDialog;

class PatientConditionDismissCallback implements ClearCacheDialog.CancelCallback {
    final PatientConditionActivity activity;

    PatientConditionDismissCallback(PatientConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.confirmDialog.dismiss();
    }
}
