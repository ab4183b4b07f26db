/*
 * Handles, on the UI thread, the reply to a single-message delete. The loading indicator is hidden
 * first in every case. A status of 0, or a body that is not JSON with an integer status, then
 * shows the delete-failed toast; otherwise the message at the confirmed position is removed.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMessageSuccessRunnable implements Runnable {
    final DeleteMessageCallback parent;
    final String response;

    DeleteMessageSuccessRunnable(DeleteMessageCallback deleteMessageCallback, String str) {
        this.parent = deleteMessageCallback;
        this.response = str;
    }

    @Override
    public void run() {
        this.parent.parent.activity.hideLoading();
        try {
            // status 0 means the server refused the deletion
            if (new JSONObject(this.response).getInt("status") == 0) {
                ToastUtil.showToastText(this.parent.parent.activity.getString(R.string.delete_fal));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToastText(this.parent.parent.activity.getString(R.string.delete_fal));
            return;
        }
        // position is an int, so remove works by index; the adapter is then updated with
        // linearEmpty as its empty view.
        this.parent.parent.activity.messages.remove(this.parent.parent.position);
        this.parent.parent.activity.adapter.updateEmptyView(this.parent.parent.activity.linearEmpty);
    }
}
