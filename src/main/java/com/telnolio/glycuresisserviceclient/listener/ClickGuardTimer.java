/*
 * Background thread that waits 350 ms after a first tap. If ready is still false, it sets ready
 * and sends the view through the guard's handler, which calls onSingleClick. An interrupt only
 * ends the wait early; the check still runs.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.os.Message;
import android.view.View;

class ClickGuardTimer extends Thread {
    final SingleClickGuard guard;
    final View view;

    ClickGuardTimer(SingleClickGuard guard, View view) {
        super();
        this.guard = guard;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(350L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // no second click arrived in time: report a single click
        if (!guard.ready) {
            // Setting ready before sending lets the next tap start a fresh single-or-double cycle.
            guard.ready = true;
            Message message = guard.handler.obtainMessage();
            message.obj = view;
            guard.handler.sendMessage(message);
        }
    }
}
