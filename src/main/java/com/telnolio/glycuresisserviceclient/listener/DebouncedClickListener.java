/*
 * Records each click time and calls onDebouncedClick only when a click comes at most DEBOUNCE_MS
 * after the previous one.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener{
    public static final int DEBOUNCE_MS = 1000;
    /**
     * Starts at 0, so the first click's gap is far above 1000 ms and does not call
     * onDebouncedClick.
     */
    private long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        long l = Calendar.getInstance().getTimeInMillis();
        if (l - lastClickTime <= DEBOUNCE_MS) {
            onDebouncedClick(v);
        }
        lastClickTime = l;

    }

    public abstract void onDebouncedClick(View v);
}
