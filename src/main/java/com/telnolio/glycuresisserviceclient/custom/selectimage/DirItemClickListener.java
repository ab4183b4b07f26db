/*
 * Passes the folder of a tapped row in the directory popup on to the popup's selection listener.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.View;
import android.widget.AdapterView;

class DirItemClickListener implements AdapterView.OnItemClickListener {
    final ListDirPopup popup;

    DirItemClickListener(ListDirPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes popup.items, so that list must match the rows the adapter shows;
        // without a listener taps are ignored.
        if (popup.dirSelectListener != null) {
            popup.dirSelectListener.onDirSelected(popup.items.get(position));
        }
    }
}
