/*
 * Logs out on confirmation: posts an empty parameter map to the server's logout endpoint, runs
 * SettingHardwareActivity.logout locally, then closes the dialog.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class LogoutConfirmListener2 implements TwoButtonDialog.OnPositiveListener {
    final SettingHardwareActivity activity;
    final TwoButtonDialog dialog;

    LogoutConfirmListener2(SettingHardwareActivity activity, TwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        Map<String, String> map = new HashMap<>();
        HttpUtil.postByMap("http://api.clinic.example/expert/loginOut", map, new LogoutRequestCallback(this));
        // Local logout is not made to wait for the request's callback, so it runs whatever the
        // server replies.
        SettingHardwareActivity.logout(activity);
        dialog.dismiss();
    }
}
