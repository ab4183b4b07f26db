/*
 * Removes one photo from the shared BitmapUtil.selectedImages list when its delete badge is
 * tapped, then notifies the adapter's optional listener and redraws the grid.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

class DeleteClickListener implements View.OnClickListener
{
    final AddPhotoAdapter adapter;
    final int position;
    
    DeleteClickListener(final AddPhotoAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        // Removal happens first, so the listener and the redraw both see the shorter list, and the
        // images after this index shift down by one.
        BitmapUtil.selectedImages.remove(this.position);
        if (this.adapter.deleteListener != null) {
            this.adapter.deleteListener.onDelete(this.position);
        }
        this.adapter.notifyDataSetChanged();
    }
}
