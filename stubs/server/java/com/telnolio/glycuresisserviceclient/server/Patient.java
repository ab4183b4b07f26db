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
    /** The IM name of the patient's doctor, when not the expert who lists the patient (a 营养师). */
    String im_expertname;
    /** Profile (getUserInfo, getUserHome user_info): real name, birthday "yyyy-MM-dd", height cm, weight kg. */
    String name;
    String birthday;
    String height;
    String weight;
    String mobile;
    String labour_intensity;
    /** Diabetes health record (getUserHealth). */
    Health health;

    /** Field names follow what SGlucoseRecordCallback reads. */
    static class Health {
        String diagnosis_year;
        String treatment_method;
        String systolic_pressure;
        String diastolic_blood_pressure;
        String other_diseases;
        String is_drinking;
        String is_smoking;
    }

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

    /** Birthday as epoch seconds (local midnight) in a string, "0" when not recorded. */
    String birthdaySeconds() {
        if (birthday == null || birthday.isEmpty()) {
            return "0";
        }
        return "" + java.time.LocalDate.parse(birthday).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** One member of a group in /expert/group/lists (PatientGroupCallback). */
    Map<String, Object> memberJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", user_id);
        json.put("group_id", group_id);
        json.put("nick_name", nick_name);
        json.put("remark", remark == null ? "" : remark);
        json.put("photo", photo);
        json.put("sex", sex);
        json.put("age", age);
        json.put("diabetes_type", diabetes_type == null ? "" : diabetes_type);
        json.put("im_username", im_username);
        return json;
    }

    /** The profile of /expert/getUserInfo (UserInfoBean) and getUserHome's user_info. */
    Map<String, Object> profileJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", user_id);
        json.put("nick_name", nick_name);
        json.put("name", name == null ? "" : name);
        json.put("sex", "" + sex);
        json.put("birthday", birthdaySeconds());
        json.put("height", height == null ? "0" : height);
        json.put("weight", weight == null ? "0" : weight);
        json.put("mobile", mobile == null ? "" : mobile);
        json.put("labour_intensity", labour_intensity == null ? "" : labour_intensity);
        json.put("im_username", im_username);
        return json;
    }

    /** The record of /expert/getUserHealth; every key is present (the app requires them all). */
    Map<String, Object> healthJson() {
        Health h = health == null ? new Health() : health;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", "" + user_id);
        json.put("diabetes_type", diabetes_type == null ? "" : diabetes_type);
        json.put("diagnosis_year", h.diagnosis_year == null ? "" : h.diagnosis_year);
        json.put("treatment_method", h.treatment_method == null ? "" : h.treatment_method);
        json.put("systolic_pressure", h.systolic_pressure == null ? "" : h.systolic_pressure);
        json.put("diastolic_blood_pressure", h.diastolic_blood_pressure == null ? "" : h.diastolic_blood_pressure);
        json.put("other_diseases", h.other_diseases == null ? "" : h.other_diseases);
        json.put("is_drinking", h.is_drinking == null ? "0" : h.is_drinking);
        json.put("is_smoking", h.is_smoking == null ? "0" : h.is_smoking);
        return json;
    }

    /** The IM name of the patient's doctor: im_expertname, or else that of the expert who lists the patient. */
    String doctorIm(Expert owner) {
        return im_expertname != null ? im_expertname : owner.im_username;
    }

    /** One entry of /expert/getUsers; im_expertname is the doctor's IM name. */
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
        json.put("im_expertname", doctorIm(owner));
        json.put("is_helper", 0);
        return json;
    }
}
