/*
 * A Handler owned by CommentDetialActivity that smoothly scrolls the first child of the activity's
 * scrollView back to the top when it receives message code 2.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

class ScrollToTopHandler extends Handler {
    final CommentDetialActivity activity;

    ScrollToTopHandler(CommentDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                ((ScrollView) activity.scrollView.getChildAt(0)).smoothScrollTo(0, 0);
                break;
            // Every other message code is ignored.
            default:
                break;
        }
    }
}
