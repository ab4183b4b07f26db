package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder kept in the cell's tag: it inflates the cell once and caches the child views it finds.
 */
public class GridViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;
    int position;

    private GridViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /**
     * A null convertView gets a new cell; a recycled one gives back its holder with the new
     * position.
     */
    public static GridViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new GridViewHolder(context, parent, layoutId, position);
        }
        GridViewHolder holder = (GridViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public GridViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public GridViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /**
     * Loads a local image file through the shared ImageLoader; the result lands asynchronously.
     */
    public GridViewHolder setImageByUrl(int viewId, String path) {
        ImageLoader.getInstance(3, ImageLoader.TaskOrder.LIFO, context.getApplicationContext())
                .loadImage(path, (ImageView) getView(viewId));
        return this;
    }
}
