/*
 * Posted task that opens the activity's comment input with the send-comment string and zero for
 * each of the three numeric arguments.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.R;

class SendCommentRunnable implements Runnable {
    final CommentDetialActivity activity;

    SendCommentRunnable(CommentDetialActivity commentDetialActivity) {
        activity = commentDetialActivity;
    }

    @Override
    public void run() {
        activity.showCommentInput(activity.getString(R.string.send_comemnts), 0, 0, 0);
    }
}
