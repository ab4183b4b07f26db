/*
 * Forwards a click on a row's first value cell to the adapter's ItemSelectListener, with the view
 * and row position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

class ValueCell1ClickListener implements View.OnClickListener {

    final GlucoseTableAdapter adapter;
    final int position;

    ValueCell1ClickListener(GlucoseTableAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.listener.onItemSelected(v, position);
    }
}
