/*
 * Callback reporting a clicked view and its position.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
