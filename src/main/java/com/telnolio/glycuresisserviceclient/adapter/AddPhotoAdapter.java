/*
 * Feeds a photo grid from the shared static list BitmapUtil.selectedImages: each chosen image is
 * shown with a delete badge, followed by one add-picture cell while there is room. getCount caps
 * the number of cells at maxCount, and getView decides for each position whether it is a photo or
 * the add cell. Tapping a badge runs DeleteClickListener, which removes the image from the shared
 * list, calls the optional OnDeleteListener and redraws this adapter. Because the list is static,
 * every adapter that reads it sees the same selection.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 加号item
 */
public class AddPhotoAdapter extends BaseAdapter {

    public static final int MAX_PHOTOS = 9;

    private boolean editable;

    /**
     * Stays -1 until setSelectedPosition is called; getView does not read it.
     */
    private int selectedPosition = -1;
    private int maxCount = MAX_PHOTOS;

    private LayoutInflater  inflater;
    private Context context;

    public AddPhotoAdapter(Context ctx, int maxCount) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.maxCount = maxCount;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getCount() {
        // Counts one extra cell for the add button until the list reaches maxCount. With maxCount
        // 9, three images give 4 cells, and nine or more images give 9 cells with no add cell.
        return BitmapUtil.selectedImages.size() >= maxCount ? maxCount : BitmapUtil.selectedImages.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_dynamic_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position just past the last image is the add-button cell.
        if (position == BitmapUtil.selectedImages.size()) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.add_pic));
            holder.deleteView.setVisibility(View.GONE);
            if (position == maxCount) {
                holder.imageView.setVisibility(View.GONE);
            }
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            try {
                // Decodes a bitmap downsampled to a 100 dp square, converted to pixels for this
                // screen. If the file cannot be opened, the trace is printed and no new bitmap is
                // set on the cell.
                holder.imageView.setImageBitmap(BitmapUtil.decodeSampledStream
                        (new FileInputStream(BitmapUtil.selectedImages.get(position).getFile()), DensityUtil.dpToPx(context, 100), DensityUtil.dpToPx(context, 100)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.deleteView.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this position, so the badge deletes the index
            // the row was last bound to.
            holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
        }
        return convertView;
    }

    /**
     * Called after the image at the given index has already been removed from the shared list.
     */
    public interface OnDeleteListener {
        public void onDelete(int position);
    }

    /**
     * Stored as the row's tag so that recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;

        public ViewHolder(View root) {
            imageView = (ImageView) root.findViewById(R.id.item_grid_image);
            deleteView = (ImageView) root.findViewById(R.id.iv_delete);
        }
    }
}
