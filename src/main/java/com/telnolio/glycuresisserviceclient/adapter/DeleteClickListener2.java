/*
 * Forwards a delete tap to the adapter's item click listener with the row position, null views and
 * id 0. If no listener is set, the tap is ignored.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class DeleteClickListener2 implements View.OnClickListener {
    final ConversationAdapter2 adapter;
    final int position;

    DeleteClickListener2(ConversationAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(null, null, position, 0);
        }
    }
}
