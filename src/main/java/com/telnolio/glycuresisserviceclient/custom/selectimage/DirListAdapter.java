/*
 * Fills each recycled folder row through GridViewHolder, whose cached child lookups keep binding
 * cheap on scrolling.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.content.Context;

import com.telnolio.glycuresisserviceclient.R;

import java.util.List;

/**
 * One row per folder of ListDirPopup: its first image, its name and "N张".
 */
class DirListAdapter extends BaseListAdapter<ImageFolder> {

    DirListAdapter(Context context, List<ImageFolder> folders, int layoutId) {
        super(context, folders, layoutId);
    }

    @Override
    public void bindView(GridViewHolder holder, ImageFolder folder, int position) {
        // The placeholder goes in first because the real image loads asynchronously, so a recycled
        // row would otherwise show the previous folder's picture meanwhile.
        holder.setImageResource(R.id.id_dir_item_image, R.mipmap.pictures_no);
        holder.setImageByUrl(R.id.id_dir_item_image, folder.getFirstImagePath());
        holder.setText(R.id.id_dir_item_name, folder.getName());
        holder.setText(R.id.id_dir_item_count, folder.getCount() + "\u5f20");
    }
}
