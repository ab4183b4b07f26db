/*
 * RecyclerView holder that looks up the tv_count TextView once, so an adapter can set the count
 * text directly.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class CountViewHolder extends RecyclerView.ViewHolder {

    public TextView countView;

    public CountViewHolder(View view) {
        super(view);
        countView = (TextView) view.findViewById(R.id.tv_count);
    }


}
