/*
 * Handles, on the UI thread, the reply to a delete request made through DeleteResultCallback. A
 * status of 0, or a body that is not JSON with an integer status, hides the loading indicator and
 * shows the delete-failed toast. Any other status hides the indicator, empties the messages list
 * and updates the adapter's empty view.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMessageResponseRunnable implements Runnable {
    final DeleteResultCallback holder;
    final String response;

    DeleteMessageResponseRunnable(DeleteResultCallback deleteResultCallback, String str) {
        this.holder = deleteResultCallback;
        this.response = str;
    }

    @Override
    public void run() {
        try {
            // status 0 means the server refused the deletion
            if (new JSONObject(this.response).getInt("status") == 0) {
                this.holder.parent.activity.hideLoading();
                ToastUtil.showToastText(this.holder.parent.activity.getString(R.string.delete_fal));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.holder.parent.activity.hideLoading();
            ToastUtil.showToastText(this.holder.parent.activity.getString(R.string.delete_fal));
            return;
        }
        // This point is reached only for a non-zero status; the whole list is cleared here, not
        // one entry, so the empty view is what remains.
        this.holder.parent.activity.hideLoading();
        this.holder.parent.activity.messages.clear();
        this.holder.parent.activity.adapter.updateEmptyView(this.holder.parent.activity.linearEmpty);
    }
}
