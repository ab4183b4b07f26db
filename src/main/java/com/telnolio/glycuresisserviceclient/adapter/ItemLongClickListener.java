/*
 * Sends a row long-press from SearchSocialAdapter to the adapter's OnItemClickListener and returns
 * its answer.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final SearchSocialAdapter adapter;
    final SearchSocialAdapter.SocialViewHolder holder;

    ItemLongClickListener(SearchSocialAdapter adapter, SearchSocialAdapter.SocialViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {

        // A true result from onItemLongClick tells the view the long press was consumed.
        return adapter.itemClickListener.onItemLongClick(v, holder.getAdapterPosition());
    }
}
