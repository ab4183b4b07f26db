/*
 * Handles the positive button of a TwoButtonDialog shown by PersonInfomationActivity: it calls the
 * activity's callServiceHotline and then dismisses the dialog.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class LogoutConfirmListener implements TwoButtonDialog.OnPositiveListener {
    private final PersonInfomationActivity activity;
    private final TwoButtonDialog dialog;

    LogoutConfirmListener(PersonInfomationActivity personInfomationActivity, TwoButtonDialog dialog) {
        activity = personInfomationActivity;
        this.dialog = dialog;
    }
    @Override
    public void onPositiveClick() {
        // The activity call runs first, so the dialog is still showing while callServiceHotline
        // executes.
        activity.callServiceHotline();
        dialog.dismiss();
    }
}
