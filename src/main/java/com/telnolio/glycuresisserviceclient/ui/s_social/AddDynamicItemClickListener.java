/*
 * Routes taps on the image grid of AddDynamicActivity. The cell just past the last selected image
 * opens the chooser dialog, and any other cell opens GalleryActivity on that image's index.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

class AddDynamicItemClickListener implements AdapterView.OnItemClickListener {
    final AddDynamicActivity activity;

    AddDynamicItemClickListener(AddDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item,
                            int position, long id) {
        // A position equal to the list size is the slot after the last image. For example, with 3
        // selected images, position 3 adds an image and positions 0 to 2 preview one.
        if (position == BitmapUtil.selectedImages.size()) {
            //添加图片
            this.activity.showChooseDialog();
        } else {
            //跳转到图片预览页面
            Intent intent = new Intent(this.activity, GalleryActivity.class);
            intent.putExtra("position", "1");
            intent.putExtra("ID", position);
            this.activity.startActivity(intent);
        }
    }
}
