/*
 * Passes the delete request's outcome to the activity's UI thread: a reply goes to
 * DeleteMessageResponseRunnable along with the response text, and a network failure goes to
 * DismissDialogRunnable.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class DeleteResultCallback extends HttpCallback {

        final DeleteAllConfirmListener parent;

        DeleteResultCallback(DeleteAllConfirmListener listener) {
            this.parent = listener;
        }

        @Override
        public void onSuc(String response) {
            parent.activity.runOnUiThread(new DeleteMessageResponseRunnable(this, response));
        }

        @Override
        public void onErr(Call arg1, IOException arg2) {
            parent.activity.runOnUiThread(new DismissDialogRunnable(this));
        }
    }
