/*
 * Runs on the UI thread with the body returned after sending a reply. Status 903 shows a dialog
 * giving the gag reason and the time left. Any other parsed status toasts the server message,
 * reloads the replies, resets the reply target and raises the shown reply count.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.util.Log;

import com.telnolio.glycuresisserviceclient.custom.ConfirmDialog;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ReplyResultRunnable implements Runnable {
    final ReplyListsCallback parent;
    final String response;

    ReplyResultRunnable(ReplyListsCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        Log.d("", "00000: "+Thread.currentThread().getName());
        // status stays 0 when the body is not valid JSON or lacks a status field. Such a body goes
        // to the else branch, where an unparseable body throws again, so nothing else runs.
        int status = 0;
        try {
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.optInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 903: 用户被禁言
        if (status == 903) {
            try {
                JSONObject json = new JSONObject(response);
                // The dialog is built only when the body has a message key; the gag data itself is
                // read from result.
                if (json.has("message")) {
                    JSONObject result = json.optJSONObject("result");
                    long gag_time = result.optLong("gag_time");
                    String gag_desc = result.optString("gag_desc");
                    ConfirmDialog gagDialog = new ConfirmDialog(parent.activity.context);
                    gagDialog.setTitleText("禁言");
                    // gag_desc is passed twice: alone, and inside a sentence giving the reason and
                    // the time left until the gag lifts.
                    gagDialog.setContentText(gag_desc, "因" + gag_desc +
                            "已被禁言，离解禁还剩" + TimeFormatUtils.
                            formatDuration(gag_time));
                    gagDialog.setConfirmButton("确定", new GagDialogListener2(this, gagDialog));
                    gagDialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject json = new JSONObject(response);
                ToastUtil.showToastText(json.optString("message"));
                // Marks the comments as changed and reloads them as a refresh, as
                // DeleteReplySuccessRunnable does after a delete.
                this.parent.activity.commentChanged = true;
                this.parent.activity.loadReplies(true);
                // Setting -1 aims the next reply back at the head comment.
                this.parent.activity.replyToPosition = -1;
                // Pre-increment: the text shows the count including this reply. For example,
                // totalCount 4 shows "5条回复" and leaves 5.
                this.parent.activity.centerText.setText(++this.parent.activity.totalCount + "条回复");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
