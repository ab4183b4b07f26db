/*
 * Loads a diabetes profile for the glucose record activity. onPrepare hides the activity's loading
 * indicator. onSuccess reads the profile fields from the top level of the JSON response and posts
 * an SGlucoseRecordUpdater to fill the views. Failures are ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.util.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SGlucoseRecordCallback extends JsonCallback {
    final SGlucoseRecordActivity activity;

    SGlucoseRecordCallback(SGlucoseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onFailure2(String msg) {
    }

    @Override
    protected void onPrepare() {
        activity.dismissLoading();
    }

    @Override
    protected void onSuccess(String response) {
        JSONObject resultObj = null;
        try {
            // Every field is read with getString, so a single missing key throws JSONException and
            // no view is updated at all.
            resultObj = new JSONObject(response);
            String user_id = resultObj.getString("user_id");
            final String diabetes_type = resultObj.getString("diabetes_type");
            final String diagnosis_year = resultObj.getString("diagnosis_year");
            final String treatment_method = resultObj.getString("treatment_method");
            final String systolic_pressure = resultObj.getString("systolic_pressure");
            final String diastolic_blood_pressure = resultObj.getString("diastolic_blood_pressure");
            final String other_diseases = resultObj.getString("other_diseases");
            final String is_drinking = resultObj.getString("is_drinking");
            final String is_smoking = resultObj.getString("is_smoking");
            // runOnUiThread makes sure the views are touched on the main thread, whichever thread
            // delivers the response.
            activity.runOnUiThread(new SGlucoseRecordUpdater(this, diabetes_type, diagnosis_year, treatment_method, systolic_pressure, diastolic_blood_pressure, other_diseases, is_drinking, is_smoking));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
