/*
 * Handles the server reply to an add-group request: it reads the reply's message field, shows a
 * toast with the outcome and reloads the group list in both branches.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class GroupAddCallback extends HttpCallback {
  final GroupManageActivity activity;

  GroupAddCallback(GroupManageActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onSuc(String s) {
    try {
      JSONObject jsonObject=new JSONObject(s);
      String message=jsonObject.getString("message");
      LogUtil.debug("message=="+message);
      // The duplicate-name reply is recognized only by this exact message text; any other message
      // counts as success.
      if(message.equals("分组名重复")) {
        ToastUtil.showToastText("分组名重复");
        activity.hideLoading();
        activity.loadGroups();

      }else {
        ToastUtil.showToast(activity, "添加成功");
        activity.loadGroups();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onErr(Call call, IOException e) {
    ToastUtil.showToast(activity, "添加失败");

  }
}
