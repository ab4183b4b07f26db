/*
 * Receives the result of a delete request and moves all handling onto the activity's UI thread. A
 * response body goes to DeleteMessageSuccessRunnable, and a network failure only hides the loading
 * indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class DeleteMessageCallback extends HttpCallback {
    final DeleteMessageConfirmListener parent;

    DeleteMessageCallback(DeleteMessageConfirmListener deleteMessageConfirmListener) {
        this.parent = deleteMessageConfirmListener;
    }

    @Override
    public void onSuc(String str) {
        this.parent.activity.runOnUiThread(new DeleteMessageSuccessRunnable(this, str));
    }

    @Override
    public void onErr(Call call, IOException iOException) {
        this.parent.activity.runOnUiThread(new HideDialogRunnable(this));
    }
}
