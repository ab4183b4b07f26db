/*
 * Runs when delete-all is confirmed: closes the dialog if there is one, shows loading, and posts
 * every message's user id with is_all set to 1, handing the reply to DeleteResultCallback.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.bean.SSystemMessageBean;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class DeleteAllConfirmListener implements TwoButtonDialog.OnPositiveListener {

  final SystemMessageListActivity activity;

  DeleteAllConfirmListener(SystemMessageListActivity systemMessageListActivity) {
    this.activity = systemMessageListActivity;
  }

  @Override
  public void onPositiveClick() {
    if (activity.dialog != null) activity.dialog.dismiss();
    activity.showLoading();
    Map<String, String> params = new HashMap<>();
    String[] messageIds = new String[activity.messages.size()];
    for (int i = 0; i < activity.messages.size(); i++) {
      // Each entry is cast to SSystemMessageBean, so messages must hold only those; + "" turns the
      // int id into a string.
      messageIds[i] = ((SSystemMessageBean) activity.messages.get(i)).getMessageUserId() + "";
    }
    LogUtil.info("Arrays.toString(messageIds) --- > " + Arrays.toString(messageIds));
    // The ids go out in Arrays.toString form: user ids 5 and 9 are sent as "[5, 9]", and an empty
    // list sends "[]".
    params.put("message_user_id", Arrays.toString(messageIds));
    params.put("is_all", "1");
    HttpUtil.postByMap("http://api.service.example/expert/Expertmessageindex/delete", params, new DeleteResultCallback(this));
  }
}
