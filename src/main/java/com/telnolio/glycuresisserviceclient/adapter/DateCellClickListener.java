/*
 * Forwards a click on a table row's date cell to the adapter's ItemSelectListener, with the
 * clicked view and the row position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class DateCellClickListener implements View.OnClickListener {

    final GlucoseTableAdapter adapter;
    final int position;

    DateCellClickListener(GlucoseTableAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.onItemSelected(v, position);
    }
}
