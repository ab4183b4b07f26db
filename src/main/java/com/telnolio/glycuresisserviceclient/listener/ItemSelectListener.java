/*
 * Callbacks for an item view at a position being selected or deselected.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.View;

public interface ItemSelectListener {
    public  void onItemSelected(View v, int position);

    public  void onItemDeselected(View view, int position);
}
