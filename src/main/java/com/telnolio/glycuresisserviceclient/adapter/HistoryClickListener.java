/*
 * Sends the clicked view and the row position captured at bind time to the GlucoseTableAdapter's
 * listener.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class HistoryClickListener implements View.OnClickListener
{
    final GlucoseTableAdapter adapter;
    final int position;
    
    HistoryClickListener(final GlucoseTableAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        this.adapter.listener.onItemSelected(view, this.position);
    }
}
