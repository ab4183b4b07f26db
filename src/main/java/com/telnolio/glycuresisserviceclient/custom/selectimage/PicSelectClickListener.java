/*
 * Sends a tap on one grid cell to PicGridAdapter.toggle, with the path and check mark that were
 * bound to that cell.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.View;
import android.widget.ImageView;

class PicSelectClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;
    final String path;
    final ImageView selectView;

    PicSelectClickListener(PicGridAdapter adapter, String path, ImageView selectView) {
        this.adapter = adapter;
        this.path = path;
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is the cell's image, so the cast holds.
        adapter.toggle(path, (ImageView) v, selectView);
    }
}
