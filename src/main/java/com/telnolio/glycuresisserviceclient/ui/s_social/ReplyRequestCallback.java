/*
 * Handles a reply-list request. The body goes to ReplyResultUpdater on the UI thread, and a
 * failure runs ReplyCountUpdater there instead; both receive this callback.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class ReplyRequestCallback extends HttpCallback {
    final ReplyListsActivity activity;
    final boolean refresh;

    ReplyRequestCallback(ReplyListsActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuc(String str) {

        // The try only guards posting the runnable; anything ReplyResultUpdater throws later on
        // the UI thread is not caught here.
        try {
            this.activity.runOnUiThread(new ReplyResultUpdater(this, str));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        this.activity.runOnUiThread(new ReplyCountUpdater(this));
    }
}
