/*
 * Runs when the user confirms a delete. It closes the dialog, shows a loading indicator and posts
 * the delete request for the message at the stored position, with DeleteMessageCallback handling
 * the reply.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.bean.SSystemMessageBean;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class DeleteMessageConfirmListener implements TwoButtonDialog.OnPositiveListener {
    final SystemMessageListActivity activity;
    /**
     * Index into the activity's messages list; the success path removes this same index, so the
     * list must not change while the request is pending.
     */
    final int position;

    DeleteMessageConfirmListener(SystemMessageListActivity systemMessageListActivity, int i) {
        this.activity = systemMessageListActivity;
        this.position = i;
    }

    @Override
    public void onPositiveClick() {
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
        this.activity.showLoading();
        Map hashMap = new HashMap();
        String[] strArr = new String[1];
        // Arrays.toString wraps the single id in brackets, so an id of 42 is sent as "[42]".
        strArr[0] = ((SSystemMessageBean) this.activity.messages.get(this.position)).getMessageUserId() + "";
        hashMap.put("message_user_id", Arrays.toString(strArr));
        hashMap.put("is_all", "2");
        HttpUtil.postByMap("http://api.service.example/expert/Expertmessageindex/delete", hashMap, new DeleteMessageCallback(this));
    }
}
