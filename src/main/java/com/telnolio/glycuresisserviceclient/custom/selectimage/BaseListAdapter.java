/*
 * Adapts a List to an adapter-backed view: count, item and id come straight from the list by
 * position. getView obtains a GridViewHolder for layoutId, lets the subclass fill it in bindView
 * with the item and position, then returns the holder's convert view. Subclasses only implement
 * bindView.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 在GridView外面封装一层
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;
    protected final int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items; this.layoutId = layoutId;
    }

    public int getCount() {
        return this.items.size();
    }

    public T getItem(int i) {
        return this.items.get(i);
    }

    /**
     * The id is just the position, so an item's id changes when items before it are added or
     * removed.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = this.getHolder(position, convertView, parent);
        this.bindView(holder, this.getItem(position), position);
        return holder.getConvertView();
    }

    private GridViewHolder getHolder(int position, View convertView, ViewGroup parent) {
        return GridViewHolder.get(this.context, convertView, parent, this.layoutId, position);
    }

    public abstract void bindView(GridViewHolder holder, T t, int position);
}
