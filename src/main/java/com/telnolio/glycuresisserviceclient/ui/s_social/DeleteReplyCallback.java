/*
 * Handles the server's answer to deleting a reply. Success hands off to
 * DeleteReplySuccessRunnable, and failure shows a toast saying the delete failed.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

class DeleteReplyCallback extends HttpCallback {
    final ReplyListsActivity activity;

    DeleteReplyCallback(ReplyListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String str) {
        // Posted to the UI thread because the runnable touches the activity's list and dialog.
        this.activity.runOnUiThread(new DeleteReplySuccessRunnable(this));
    }

    @Override
    public void onErr(Call call, IOException e) {
        ToastUtil.showToastText("删除失败");
    }
}
