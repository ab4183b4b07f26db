/*
 * Negative button of the delete confirmation: it only dismisses the activity's dialog, so no
 * request is sent and the message list is left untouched.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class DismissDialogListener implements TwoButtonDialog.OnNegativeListener {
    final SystemMessageListActivity activity;

    DismissDialogListener(SystemMessageListActivity systemMessageListActivity) {
        this.activity = systemMessageListActivity;
    }

    @Override
    public void onNegativeClick() {
        this.activity.dialog.dismiss();
    }
}
