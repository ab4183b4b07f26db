/*
 * Handles the negative button of a TwoButtonDialog shown by PersonInfomationActivity: pressing it
 * only dismisses that dialog and leaves the activity's state as it was.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class DialogCancelListener implements TwoButtonDialog.OnNegativeListener {
    private final PersonInfomationActivity activity;
    private final TwoButtonDialog dialog;

    DialogCancelListener(PersonInfomationActivity personInfomationActivity, TwoButtonDialog dialog) {
        activity = personInfomationActivity;
        this.dialog = dialog;
    }
    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
