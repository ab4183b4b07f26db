/*
 * Forwards a tap to the adapter's clickListener as onItemSelected, with the tapped view and the
 * position captured at bind time.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class SystemMessageClickListener implements View.OnClickListener{
    final SystemMessageAdapter adapter;
        final int position;

        SystemMessageClickListener(SystemMessageAdapter adapter_, int position_) {
            adapter = adapter_;
            position = position_;
        }

        @Override
        public void onClick(View v) {
            adapter.clickListener.onItemSelected(v, position);
        }
}
