/*
 * Parses the patient-condition response and spreads it across PatientConditionActivity: the blood
 * list goes to the chart on the UI thread, each helper entry becomes a row map in mapList, and
 * selected user_info fields are copied onto the patient object. refreshViews runs only after all
 * three sections parse; a JSONException at any key skips everything after it, including the
 * refresh.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.util.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ConditionDataCallback extends JsonCallback {
  final PatientConditionActivity activity;
  final String expertSuffix;

  ConditionDataCallback(PatientConditionActivity parent, String suffix) {
    activity = parent;
    expertSuffix = suffix;
  }

  @Override protected void onFailure2(String result) {

  }

  @Override protected void onSuccess(String result) {
    try {
      JSONObject jsonObject = new JSONObject(result);

      JSONArray blood_listArr = jsonObject.getJSONArray("blood_list");
      // showGlucoseCounts works on views, so it goes through runOnUiThread and runs on the UI
      // thread whatever thread delivers this callback.
      activity.runOnUiThread(new BloodListRunnable(this,blood_listArr));

      JSONArray helperListArr = jsonObject.getJSONArray("helperList");
      for (int i = 0; i < helperListArr.length(); i++) {
        JSONObject myIssuesObj = helperListArr.getJSONObject(i);
        Map<String, Object> map = new HashMap<String, Object>();
        String gId = myIssuesObj.getString("im_groupid");
        String gName = myIssuesObj.getString("expert_name");
        String gImg = myIssuesObj.getString("head_portrait");
        map.put("gId", gId);
        // The shown name joins the expert name and the suffix given at construction, e.g. "Expert
        // A" with suffix "helper" gives "Expert A - helper".
        map.put("gName", gName + " - " + expertSuffix);
        map.put("gImage", gImg);
        // Rows are only appended here, so any earlier rows in mapList stay in front of the new
        // ones.
        activity.mapList.add(map);

        // Each pass overwrites the patient's group id, so after the loop it holds the last
        // helper's im_groupid; an empty helperList leaves it unchanged.
        activity.patient.setIm_groupid(gId);
      }

      JSONObject user_info = jsonObject.getJSONObject("user_info");
      // Each field is copied only when its key is present, so a missing key keeps the patient's
      // earlier value instead of throwing.
      if (user_info.has("birthday")) {
        activity.patient.setBirthday(user_info.getString("birthday"));
      }
      if (user_info.has("height")) {
        activity.patient.setHeight(user_info.getString("height"));
      }
      if (user_info.has("weight")) {
        activity.patient.setWeight(user_info.getString("weight"));
      }
      if (user_info.has("mobile")) {
        activity.patient.setMobile(user_info.getString("mobile"));
      }
      if (user_info.has("labour_intensity")) {
        activity.patient.setLabour_intensity(user_info.getString("labour_intensity"));
      }
      if (user_info.has("im_username")) {
        activity.patient.setIm_username(user_info.getString("im_username"));
      }
      activity.refreshViews();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override protected void onPrepare() {
    activity.hideLoading();
  }
};
