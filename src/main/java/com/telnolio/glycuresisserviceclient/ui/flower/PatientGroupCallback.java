/*
 * Parses the patient-group list response into the list fragment's shared state, then rebuilds the
 * list. Each element of "result" becomes a group bean appended to fragment.groups. If a group's
 * "member" array is not empty, it becomes a list of member beans stored in fragment.memberMap
 * under the group name. After parsing, fragment.initList rebuilds the list, the static
 * groupAdapter is refreshed, and fragment.onFinish runs whether or not parsing succeeded.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.bean.GroupListBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PatientGroupCallback extends HttpCallback {
    final PatientListFragment fragment;

    PatientGroupCallback(PatientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONArray array = object.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String group_name = jsonObject.getString("group_name");
                int group_id = jsonObject.getInt("group_id");
                GroupListBean.ResultBean resultBean = new GroupListBean.ResultBean();
                resultBean.setGroup_name(group_name);
                resultBean.setGroup_id(group_id);
                // Groups are appended without clearing, so a second response adds the same groups
                // again unless fragment.groups is emptied first.
                fragment.groups.add(resultBean);
                Object member = jsonObject.get("member");
                // An empty JSON array prints as "[]", which is two characters, so groups with no
                // members are skipped and get no memberMap entry.
                if (member.toString().length() != 2) {
                    //member的长度不为2说明 有子元素
                    List<GroupListBean.ResultBean.MemberBean> list = new ArrayList<>();
                    JSONArray member1 = jsonObject.getJSONArray("member");
                    for (int j = 0; j < member1.length(); j++) {
                        JSONObject jsonObject1 = member1.getJSONObject(j);
                        String nick_name = jsonObject1.getString("nick_name");
                        String im_username = jsonObject1.getString("im_username");
                        String remark = jsonObject1.getString("remark");
                        String photo = jsonObject1.getString("photo");
                        int age = jsonObject1.getInt("age");
                        int sex = jsonObject1.getInt("sex");
                        int user_id = jsonObject1.getInt("user_id");
                        String diabetes_type = jsonObject1.getString("diabetes_type");

                        GroupListBean.ResultBean.MemberBean memberBean = new GroupListBean.ResultBean.MemberBean();
                        memberBean.setGroup_id(group_id);
                        memberBean.setPhoto(photo);
                        memberBean.setNick_name(nick_name);
                        memberBean.setAge(age);
                        memberBean.setSex(sex);
                        memberBean.setDiabetes_type(diabetes_type);
                        memberBean.setUser_id(user_id);
                        memberBean.setRemark(remark);
                        memberBean.setIm_username(im_username);
                        list.add(memberBean);
                    }
                    // Keyed by group name, so if two groups share a name, only the later group's
                    // member list is kept.
                    fragment.memberMap.put(group_name, list);
                }
            }
            LogUtil.debug("map===" + fragment.memberMap);
            fragment.initList();
            // If a JSONException stops parsing partway, the groups added so far stay in
            // fragment.groups, but initList and the adapter refresh are skipped.
            PatientListFragment.groupAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("thread==" + Thread.currentThread().getName().toString());
        // Placed after the try so that onFinish is reached even when parsing fails. onErr below
        // does nothing, so a failed request never reaches it.
        fragment.onFinish();
    }

    @Override
    public void onErr(Call call, IOException e) {
    }
}
