/*
 * Handler for ReplyListsActivity. Message 2 smoothly scrolls the reply scroll view back to the
 * top, and other codes do nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Handler;
import android.os.Message;

class ReplyListsHandler extends Handler {
    final ReplyListsActivity activity;

    ReplyListsHandler(ReplyListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                this.activity.scrollView.smoothScrollTo(0, 0);
                break;
        }
    }
}
