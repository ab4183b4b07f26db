/*
 * Shows a list of strings as rows with a title and an icon. Taps on either go to an
 * ItemSelectListener through DeleteSocialClickListener. getView reads the listener, so only rows
 * built after setActionListener is called get click handlers.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.listener.ItemSelectListener;
import com.telnolio.glycuresisserviceclient.viewholder.ExpertViewHolder;

import java.util.List;

public class DeleteSocialAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Package-private so DeleteSocialClickListener can read it when a tap happens.
     */
    ItemSelectListener actionListener;

    public DeleteSocialAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setActionListener(ItemSelectListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertViewHolder holder;
        // always inflates a fresh row
        if (true) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_delete_social, null);
            holder = new ExpertViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }
        String item = items.get(position);
        holder.titleView.setText(item);
        // When no listener is set, rows are still shown, but taps on the title and the icon do
        // nothing here.
        if (actionListener != null) {
            // Each row gets one listener that holds its position; the title and the icon share it,
            // and it tells them apart by view id.
            DeleteSocialClickListener socialClickListener = new DeleteSocialClickListener(this, position);
            holder.titleView.setOnClickListener(socialClickListener);
            holder.iconView.setOnClickListener(socialClickListener);
        }
        return convertView;
    }
}
