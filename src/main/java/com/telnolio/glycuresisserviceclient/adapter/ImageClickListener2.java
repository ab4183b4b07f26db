/*
 * On a tap, logs the position and starts PhotoListDisplayActivity from the adapter's context. The
 * intent carries the adapter's full path list under "imagelist" and the tapped index under
 * "position".
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.flower.PhotoListDisplayActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;

class ImageClickListener2 implements View.OnClickListener {
    final ImageAdapter adapter;
    final int position;

    ImageClickListener2(ImageAdapter imageAdapter, int i) {
        adapter = imageAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        LogUtil.debug("点击图片---->" + position);
        Intent intent = new Intent(adapter.context, PhotoListDisplayActivity.class);
        intent.putStringArrayListExtra("imagelist", (ArrayList<String>) adapter.imagePaths);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);

    }
}
