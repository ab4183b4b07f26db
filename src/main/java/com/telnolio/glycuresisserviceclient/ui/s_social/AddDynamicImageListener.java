/*
 * Receives the result of a Luban image compression for AddDynamicActivity. A successful
 * compression is wrapped in a ListImageBean and appended to the shared static
 * BitmapUtil.imageList. A failed compression adds nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.bean.ListImageBean;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

import java.io.File;

class AddDynamicImageListener implements top.zibin.luban.OnCompressListener {
    final AddDynamicActivity activity;

    AddDynamicImageListener(AddDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        ListImageBean c = new ListImageBean();
        c.setFile(file);
        // The image URL is read from activity.photoPath when compression finishes, so it must
        // still name the photo that was compressed.
        c.setImageUrl(activity.photoPath);
        BitmapUtil.imageList.add(c);
        // The photo adapter reads the shared list, so it has to be refreshed after each append.
        activity.photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
