// Test server standing in for the app's backend: a patient of an expert, as seeded from seed.json.
package com.telnolio.glycuresisserviceclient.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Field names follow the JSON the app reads (bean.Patient, GroupListBean.ResultBean.MemberBean). */
public class Patient {
    int user_id;
    int group_id;
    String nick_name;
    String remark;
    String photo;
    int sex;
    int age;
    String diabetes_type;
    String im_username;
    /** The IM group in which the patient talks with the expert and the helpers. */
    String im_groupid;

    public int userId() {
        return user_id;
    }

    public int groupId() {
        return group_id;
    }

    public void setGroupId(int groupId) {
        this.group_id = groupId;
    }

    public String remark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String nickName() {
        return nick_name;
    }

    public String imUsername() {
        return im_username;
    }

    public String imGroupid() {
        return im_groupid;
    }

    /** One entry of /expert/getUsers; im_expertname is the owning expert's IM name. */
    Map<String, Object> toJson(Expert owner) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", user_id);
        json.put("group_id", group_id);
        json.put("nick_name", nick_name);
        json.put("remark", remark);
        json.put("photo", photo);
        json.put("sex", sex);
        json.put("age", age);
        json.put("diabetes_type", diabetes_type);
        json.put("im_username", im_username);
        json.put("im_groupid", im_groupid);
        json.put("im_expertname", owner.im_username);
        json.put("is_helper", 0);
        return json;
    }
}
