/*
 * Dismisses the logout confirmation dialog passed in when its negative button is pressed, leaving
 * the user logged in.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class LogoutCancelListener implements TwoButtonDialog.OnNegativeListener {
    final SettingHardwareActivity activity;
    final TwoButtonDialog dialog;

    LogoutCancelListener(SettingHardwareActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
