/*
 * Fills the activity's groups from the "result" array of the response. Each group's id and name
 * are copied into a bean, and the bean whose id equals activity.groupId gets count 1. Beans are
 * appended to whatever groups already holds. The adapter is notified after both success and parse
 * failure, and a network error is ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.bean.GroupList;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupListCallback2 extends HttpCallback {
    final ChangeGroupActivity activity;

    GroupListCallback2(ChangeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            JSONArray groupArray = obj.getJSONArray("result");
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject groupObj = groupArray.getJSONObject(i);
                String group_name = groupObj.getString("group_name");
                int group_id = groupObj.getInt("group_id");
                GroupList.ResultBean groupBean = new GroupList.ResultBean();
                // Only the matching group is given count 1. Every other bean keeps whatever count
                // it starts with.
                if (activity.groupId == group_id) {
                    groupBean.setCount(1);
                }
                groupBean.setGroup_id(group_id);
                groupBean.setGroup_name(group_name);
                activity.groups.add(groupBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try block, so groups parsed before a JSONException are still shown.
        activity.groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErr(Call call, IOException e) {

    }
}
