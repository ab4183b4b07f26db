package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.provider.MediaStore;

/**
 * Runs the MediaStore scan off the main thread, then tells ScanHandler that it is done.
 */
class MediaScanTask implements Runnable {
    final SelectPicActivity activity;

    MediaScanTask(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scanCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.scanHandler.sendEmptyMessage(ScanHandler.MSG_SCAN_DONE);
    }
}
