package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * On the main thread after the scan: closes the loading dialog, shows the fullest folder and
 * builds the folder popup.
 */
class ScanHandler extends Handler {
    static final int MSG_SCAN_DONE = 0x110;

    final SelectPicActivity activity;

    ScanHandler(SelectPicActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != MSG_SCAN_DONE || activity.isFinishing()) {
            return;
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.loadCurrentDirImages();
        activity.showDirPopup();
    }
}
