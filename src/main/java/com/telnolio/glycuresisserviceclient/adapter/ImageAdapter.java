/*
 * A RecyclerView adapter that shows one image per ListImageBean, loaded by Glide from the bean's
 * URL. The item count and the displayed images come from images. imagePaths is only handed to
 * ImageClickListener2, and the position tapped in images is used as an index into imagePaths for
 * the photo viewer.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ListImageBean;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Must be an ArrayList at runtime, because the click listener casts it to one to put it into
     * the intent.
     */
    List<String> imagePaths;
    List<ListImageBean> images;
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always returns an ImageViewHolder.
        bindImage((ImageViewHolder) viewHolder, position);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);

    }

    public ImageAdapter(Context context, List<ListImageBean> images, List<String> imagePaths) {
        this.context = context;
        this.images = images;
        this.imagePaths = imagePaths;
    }

    public ImageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recycler_item, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(holder);
        return viewHolder;
    }

    public void bindImage(final ImageViewHolder holder, int position) {
        ListImageBean bean = images.get(position);
        com.bumptech.glide.Glide.with(context).load(bean.getImageUrl()).into(holder.imageView);
        // Each bind attaches a new listener that captures this row's position. It replaces any
        // listener left over from the view's previous row.
        holder.imageView.setOnClickListener(new ImageClickListener2(this,position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);

        }
    }
}
