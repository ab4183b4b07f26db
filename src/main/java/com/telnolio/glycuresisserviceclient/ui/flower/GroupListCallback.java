/*
 * Parses the group-list reply into beans that are appended to the activity's resultList, then
 * refreshes the adapter and hides the loading view.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.bean.GroupList;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupListCallback extends HttpCallback {
  final GroupManageActivity activity;

  GroupListCallback(GroupManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuc(String s) {
    try {
      JSONObject jsonObject1 = new JSONObject(s);
      JSONArray jsonArray = jsonObject1.getJSONArray("result");
      // Each entry must carry group_name, group_id, sort and member; a missing one throws and ends
      // the loop, keeping the beans added so far.
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject object = jsonArray.getJSONObject(i);
        String groupName = object.getString("group_name");
        int groupId = object.getInt("group_id");
        int sort = object.getInt("sort");
        // member is taken as its JSON text, so an array or object is stored as a string rather
        // than parsed.
        String member = object.get("member").toString();
        GroupList.ResultBean bean = new GroupList.ResultBean();
        bean.setGroup_id(groupId);
        bean.setSort(sort);
        bean.setGroup_name(groupName);
        bean.setStringMember(member);

        activity.resultList.add(bean);

      }
      activity.adapter.notifyDataSetChanged();
      activity.hideLoading();
    } catch (JSONException e) {
      e.printStackTrace();
      activity.adapter.notifyDataSetChanged();
      activity.hideLoading();
    }
  }

  @Override
  public void onErr(Call call, IOException e) {
    activity.adapter.notifyDataSetChanged();
    activity.hideLoading();
  }
}
