/*
 * Background thread that deletes the glycuresis/temp directory under external storage through
 * BitmapUtil.deletePath, keeping that file work off the thread that starts it.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Environment;

import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

class ClearTempDirThread extends Thread {
    private final AddDynamicActivity activity;

    ClearTempDirThread(AddDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        BitmapUtil.deletePath(Environment.getExternalStorageDirectory()
                + "/glycuresis/temp/");
    }
}
