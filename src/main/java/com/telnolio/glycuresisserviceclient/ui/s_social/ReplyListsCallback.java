/*
 * Receives the response to sending a reply and hands the raw body to ReplyResultRunnable on the UI
 * thread, which reads the status and updates ReplyListsActivity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.util.NetCallback;

import java.io.IOException;

import okhttp3.Call;

class ReplyListsCallback extends NetCallback {
    final ReplyListsActivity activity;

    ReplyListsCallback(ReplyListsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRawResponse(String res, int id) {

        // The body is passed on unparsed; all JSON handling happens in the runnable.
        activity.runOnUiThread(new ReplyResultRunnable(this, res));
    }

    @Override
    public void onErr(Call call, IOException e) {
        // A failure only clears commentChanged; nothing is shown.
        this.activity.commentChanged = false;
    }
}
