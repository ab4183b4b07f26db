/*
 * Callbacks for touch-down and touch-up events, each returning a boolean result.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.view.MotionEvent;

public interface TouchListener {
    public boolean onTouchDown(MotionEvent event);
    public boolean onTouchUp(MotionEvent event);
}
