/*
 * After a drag reorders the activity's groups, builds a list of group ids paired with their new
 * positions and passes it to the activity as JSON.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.Group;
import com.telnolio.glycuresisserviceclient.custom.DragListView;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupDragListener implements DragListView.OnDragFinishListener {
  final GroupManageActivity activity;

  GroupDragListener(GroupManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDragFinished() {
    // Refreshes the list first so it shows the dropped order before the new sort is sent.
    activity.adapter.notifyDataSetChanged();
    String resultNow= new Gson().toJson(activity.resultList);
    LogUtil.debug("lalalalala==\n"+resultNow);
    try {
      JSONArray topList=new JSONArray(resultNow);

      for (int i=0;i<topList.length();i++) {

        JSONObject jsonObject=topList.getJSONObject(i);
        int groupId=jsonObject.getInt("group_id");

        // The loop index becomes the sort value, so a resultList order of [7, 3] yields Group(7,
        // 0) and Group(3, 1); the entries are appended to groupList.
        activity.groupList.add(new Group(groupId,i));
      }
      String s=new Gson().toJson(activity.groupList);
      LogUtil.debug("s====" +s);
      activity.changeSort(s);

    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
