/*
 * Sends a click on the third value cell of a table row to the adapter's listener, with the view
 * and position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class ValueCell3ClickListener implements View.OnClickListener {

    final GlucoseTableAdapter adapter;
    final int position;

    ValueCell3ClickListener(GlucoseTableAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.onItemSelected(v, position);
    }
}
