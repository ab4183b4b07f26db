/*
 * Clears the app cache when the positive button is pressed, resets the cache size label, then
 * closes the dialog held by SettingHardwareActivity.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.CacheUtil;

class ClearCacheConfirmListener implements TwoButtonDialog.OnPositiveListener {
    final SettingHardwareActivity activity;

    ClearCacheConfirmListener(SettingHardwareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        CacheUtil.clearCache(activity);
        // The label is set to a fixed zero size rather than measured again after clearing.
        activity.mTvCrash.setText("0KB");
        activity.clearCacheDialog.dismiss();
    }
}
