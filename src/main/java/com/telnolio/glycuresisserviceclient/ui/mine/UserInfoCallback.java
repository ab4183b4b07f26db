/*
 * HTTP callback for PersonInfomationActivity. On success it parses the body and copies sex and
 * brief_introduction from the result object into the Worker singleton. It then asks the activity
 * to show the updated information.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.util.Log;

import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends HttpCallback {

    private final PersonInfomationActivity activity;

    UserInfoCallback(PersonInfomationActivity personInfomationActivity) {
        activity = personInfomationActivity;
    }

    @Override
    public void onSuc(String body) {
        Log.d("", "onSuc: " + body);
        try {
            Worker instance = Worker.getInstance();
            // getJSONObject throws when result is missing, which skips the whole update; optInt
            // and optString fall back to 0 and an empty string for absent fields.
            JSONObject res = new JSONObject(body).getJSONObject("result");
            int sex = res.optInt("sex");
            String intro = res.optString("brief_introduction");
            instance.setSex(sex);
            instance.setBrief_introduction(intro);

            // This runs after both setters, so showWorkerInfo sees the new values.
            activity.showWorkerInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErr(Call c, IOException e) {
    }
}
