/*
 * Sends a row click from SearchSocialAdapter to the adapter's OnItemClickListener, along with the
 * row's current position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SearchSocialAdapter adapter;
    final SearchSocialAdapter.SocialViewHolder holder;

    ItemClickListener(SearchSocialAdapter adapter, SearchSocialAdapter.SocialViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows later moves. It can be
        // RecyclerView.NO_POSITION (-1) while a layout is pending.
        adapter.itemClickListener.onItemClick2(v, holder.getAdapterPosition());
    }
}
