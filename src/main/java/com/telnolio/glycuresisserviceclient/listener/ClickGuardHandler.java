/*
 * Handler that turns a timer message into onSingleClick, casting msg.obj back to the tapped View
 * on the handler's own thread.
 */
package com.telnolio.glycuresisserviceclient.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ClickGuardHandler extends Handler {

    final SingleClickGuard guard;

    ClickGuardHandler(SingleClickGuard guard) {
        super();
        this.guard = guard;
    }

    @Override
    public void handleMessage(Message msg) {
        guard.callback.onSingleClick((View) msg.obj);
    }
}
