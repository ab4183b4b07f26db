/*
 * Handles the save button in ImagePreviewFragment's long-press dialog. It writes the fragment's
 * bitmap as a JPEG named by the current millisecond time through BitmapUtil.saveBitmapAndScan,
 * toasts either failure or the saved path, then closes the dialog.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.util.BitmapUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.File;

class SaveClickListener implements View.OnClickListener {

    /**
     * The Fragment.
     */
    final ImagePreviewFragment fragment;

    /**
     * Instantiates a new Save click listener.
     *
     * @param fragment the fragment
     */
    SaveClickListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no bitmap yet, nothing is saved and no toast appears, but the dialog still closes
        // below.
        if (fragment.bitmap != null) {
            String name = System.currentTimeMillis() + ".jpeg";
            File file = BitmapUtil.saveBitmapAndScan(fragment.getContext(), fragment.bitmap, "", name);
            // A null file counts as failure; the toast names a missing SD card or full storage as
            // causes.
            if (file == null) {
                ToastUtil.showToastText("保存失败，请检查是否存在SD卡或内存是否已满");
            } else {
                ToastUtil.showToastText("图片已保存在" + file.getAbsolutePath());
            }
        }
        fragment.saveDialog.dismiss();
    }

}
