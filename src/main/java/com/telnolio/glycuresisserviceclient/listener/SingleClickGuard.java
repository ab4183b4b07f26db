/*
 * Splits taps into single and double clicks with a 350 ms window. A first tap clears ready and
 * starts a ClickGuardTimer. A second tap before the timer wakes sets ready and calls onDoubleClick
 * at once, so the timer then finds ready true and reports nothing.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.os.Handler;
import android.view.View;

final class SingleClickGuard implements View.OnClickListener {
    private static final int DELAY_MS = 350;
    final ClickHelper.SingleDoubleClickListener callback;
    Handler handler;
    boolean ready;

    SingleClickGuard(ClickHelper.SingleDoubleClickListener listener) {
        callback = listener;
        ready = true;
        // Handler() binds to the Looper of the thread that builds this guard, so onSingleClick is
        // delivered on that thread.
        handler = new ClickGuardHandler(this);
    }

    @Override
    public void onClick(View v) {
        if (ready) {
            ready = false;
            new ClickGuardTimer(this, v).start();
        } else {
            ready = true;
            callback.onDoubleClick(v);
        }
    }
}
