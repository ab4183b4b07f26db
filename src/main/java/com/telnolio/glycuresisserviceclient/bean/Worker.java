/*
 * Holds the logged-in expert's profile and credentials as one shared Worker object kept in a
 * static field, which getInstance creates empty on first use. initworker replaces that object with
 * one parsed from the login JSON, registers a push alias built from the phone number, saves the
 * JSON, key and secret to shared preferences, and then starts loading contacts.
 * pullPatientNickName fetches the users endpoint and fills AppConstants.PATIENT_CACHE with
 * patients and helpers keyed by IM name. clearUser removes the saved preferences, drops the shared
 * object and logs out of the IM client. The cache is filled only after initworker or a direct
 * pull, and only once the request returns.
 */
package com.telnolio.glycuresisserviceclient.bean;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.SharedPrefsUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields keep snake_case names because Gson, used by refreshUser and toString, writes each field
 * under its own name; renaming a field changes the keys in the saved user JSON.
 */
public class Worker {

    /**
     * Stays 0 until a value is set or parsed, and isLogout reads 0 as logged out, so a fresh or
     * cleared instance counts as logged out.
     */
    private int id;

    private String name;

    private String username;

    private String phone;

    private String positional_titles;

    private String company;

    /**
     * Default portrait URL, kept until a setter or parsed data replaces it.
     */
    private String head_portrait = "https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=1835164660,2646571806&fm=80&w=179&h=119&img.JPEG";

    private String region;

    private String brief_introduction;

    private String expert_type;

    private String user_key;

    private String user_token;

    /**
     * initworker saves this and user_key under their own preference keys; user_token is saved only
     * inside the full user JSON.
     */
    private String user_secret;

    private String im_username;

    private String im_password;

    private  int sex;

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The shared instance: initworker replaces it and clearUser sets it to null, so a reference
     * taken earlier keeps pointing at the old object.
     */
    private static Worker worker;

    /**
     * After clearUser this builds a new empty Worker whose id is 0, so isLogout on it returns
     * true.
     */
    public static Worker getInstance() {
        if (worker == null) {
            worker = new Worker();
        }
        return worker;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPositional_titles() {
        return positional_titles;
    }

    public void setPositional_titles(String positional_titles) {
        this.positional_titles = positional_titles;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public String getExpert_type() {
        return expert_type;
    }

    public void setExpert_type(String expert_type) {
        this.expert_type = expert_type;
    }

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getUser_secret() {
        return user_secret;
    }

    public void setUser_secret(String user_secret) {
        this.user_secret = user_secret;
    }

    public String getIm_username() {
        return im_username;
    }

    public void setIm_username(String im_username) {
        this.im_username = im_username;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    /**
     * Returns false for an empty string and changes nothing; otherwise sets the push alias to
     * API_PATH_PREFIX plus phone, e.g. prefix "zs_" and phone "12345" give "zs_12345", then saves
     * and starts the contact pull.
     */
    public boolean initworker( String userInfoJsonStr) {
        if (userInfoJsonStr.equals("")) {
            return false;
        }
        // Parsing comes first because the alias and the saved key and secret are read from the new
        // object; it replaces the static instance, not this one, so calling on an old reference
        // leaves that reference unchanged.
        worker = JsonUtil.fromJson2(userInfoJsonStr, Worker.class);
        //设置别名标识信息
        JPushInterface.setAlias(ServiceClientApplication.getInstance() , 0, AppConstants.ApiUrls.API_PATH_PREFIX+ worker.phone);
        //保存用户信息
        SharedPrefsUtil.putString(AppConstants.USER_INFO_PREF, userInfoJsonStr);
        SharedPrefsUtil.putString(AppConstants.USER_KEY_PREF, worker.user_key);
        SharedPrefsUtil.putString(AppConstants.USER_SECRET_PREF, worker.user_secret);
        // The pull is asynchronous and has no callback, so this returns true before PATIENT_CACHE
        // is filled.
        Worker.getInstance().pullPatientNickName();
        return true;
    }

    /**
     * Serializes the static instance, not this one; call it after edits so USER_INFO_PREF stops
     * holding the JSON that initworker saved.
     */
    public void refreshUser() throws JSONException {
        SharedPrefsUtil.putString(AppConstants.USER_INFO_PREF, new Gson().toJson(worker));
    }

    /**
     * Preferences are removed and the instance dropped before the IM logout starts, and the empty
     * callbacks ignore its result, so this returns true whatever the logout outcome; PATIENT_CACHE
     * keeps its entries.
     */
    public boolean clearUser() {
        SharedPrefsUtil.remove2(AppConstants.USER_INFO_PREF);
        SharedPrefsUtil.remove2(AppConstants.USER_KEY_PREF);
        SharedPrefsUtil.remove2(AppConstants.USER_SECRET_PREF);
        worker = null;
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(int i, String s) {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        return true;
    }

    /**
     * Checks this object's id, which can differ from the shared instance's if the reference
     * predates initworker.
     */
    public boolean isLogout() {
        return id == 0;
    }

    @Override
    public String toString() {
        // Prints the shared instance, not this one, and the text "null" after clearUser.
        return worker == null ? "null" : new Gson().toJson(worker);
    }

    /**
     * Pulls without a callback; the only effect is filling PATIENT_CACHE.
     */
    public void pullPatientNickName() {
        pullPatientNickName(null);
    }

    /**
     * Accepts a null callback; on success the cache is filled before the callback runs.
     */
    public void pullPatientNickName(final HttpCallback callBack) {
        HttpUtil.getByMap(AppConstants.ApiUrls.GET_USERS_URL, (Map) null, new HttpCallback() {
            @Override
            public void onSuc(String resultJson) {
                // The wrapper's result is a generic Object, so it is turned back into JSON and
                // parsed again as a list of Patient.
                TelnoLioJsonBean telnoLioJsonBean = JsonUtil.fromJson2(resultJson, TelnoLioJsonBean.class);
                Object result = telnoLioJsonBean.getResult();
                String json = JsonUtil.toJson2(result);
                List<Patient> patientList = (List<Patient>) JsonUtil.fromJsonList(json,Patient.class);
                LogUtil.logLong("pullPatientNickName() " + JsonUtil.toJson2(patientList));
                for (Patient patient : patientList) {
                    if (patient.getIm_username() != null && !patient.getIm_username().equals("")) {
                        // The key is the bare im_username, the name every reader looks up; a later
                        // put with the same key overwrites. Patients with a null or empty
                        // im_username are not cached at all.
                        AppConstants.PATIENT_CACHE.put(patient.getIm_username(), patient);
                        // The same Patient object is also stored under its im_groupid, so a lookup
                        // by group id finds it too.
                        AppConstants.PATIENT_CACHE.put(patient.getIm_groupid(), patient);
                    }
                }

                // helperList is read from the top level of the raw response, not from result, and
                // helpers are stored after patients, so a helper replaces a patient with the same
                // im_username.
                try {
                    JSONObject mJsonObject = new JSONObject(resultJson);
                    JSONArray mJsonArray = mJsonObject.getJSONArray("helperList");
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        int expert_id = mJsonArray.getJSONObject(i).getInt("expert_id");
                        String expert_name = mJsonArray.getJSONObject(i).getString("expert_name");
                        String head_portrait = mJsonArray.getJSONObject(i).getString("head_portrait");
                        String im_username = mJsonArray.getJSONObject(i).getString("im_username");
                        Patient patient = new Patient(expert_id,im_username,head_portrait,expert_name,0,0,"");
                        patient.setIs_helper(1);
                        AppConstants.PATIENT_CACHE.put(
                                patient.getIm_username(),
                                patient);
                    }
                } catch (JSONException jsonException) {
                    // A missing helperList or field lands here; patients already cached stay, and
                    // the callback below still runs.
                    jsonException.printStackTrace();
                }
                // The callback gets the raw response text, not the parsed list.
                if (callBack != null) {
                    callBack.onSuc(resultJson);
                }
            }

            @Override
            public void onErr(Call call, IOException e) {
                // Network failures are only forwarded; the cache keeps what earlier pulls put in
                // it.
                if (callBack != null) {
                    callBack.onErr(call, e);
                }
            }
        });
    }
}
