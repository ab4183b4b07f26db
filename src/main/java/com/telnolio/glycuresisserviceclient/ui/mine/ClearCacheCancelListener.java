/*
 * Closes the clear-cache confirmation dialog held by SettingHardwareActivity when its negative
 * button is pressed, leaving the cache and its size label unchanged.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class ClearCacheCancelListener implements TwoButtonDialog.OnNegativeListener {
    final SettingHardwareActivity activity;

    ClearCacheCancelListener(SettingHardwareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        activity.clearCacheDialog.dismiss();
    }
}
