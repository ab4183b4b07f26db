/*
 * Forwards a long press to the adapter's clickListener as onItemDeselected with the captured
 * position. It returns true so the long press counts as consumed.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class SystemMessageLongClickListener implements View.OnLongClickListener{
    final SystemMessageAdapter adapter;
        final int position;

        SystemMessageLongClickListener(SystemMessageAdapter adapter_, int position_) {
            adapter = adapter_;
            position = position_;
        }

        @Override
        public boolean onLongClick(View v) {
            adapter.clickListener.onItemDeselected(v, position);
            return true;
        }
}
