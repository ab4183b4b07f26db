/*
 * Turns one page of blood pressure records from JSON into rows appended to the fragment's
 * bloodPressList. A header row is inserted whenever isLastDay rejects a record's day. After
 * parsing, it posts an adapter refresh to the main handler. It then either advances pageNum or
 * turns off load-more, depending on HttpUtil.isPageValid. A done runnable follows both success and
 * parse failure. A network error posts the error runnable instead.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.BloodPressBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BloodPressResultCallback extends HttpCallback {
    final BloodPressFragment fragment;

    BloodPressResultCallback(BloodPressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject resp = new JSONObject(result);
            JSONArray array = resp.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject temp = array.getJSONObject(i);
                String day = temp.optString("day");
                // The header row (flag true) goes in ahead of the record whenever isLastDay
                // returns false for its day. The record row itself is always added after it.
                if (!fragment.isLastDay(day)) {
                    fragment.bloodPressList.add(new BloodPressBean(day, true));
                }
                int blood_record_id = temp.optInt("blood_record_id");
                int user_id = temp.optInt("user_id");
                String remark = temp.optString("remark");
                // The server value is multiplied by 1000, so 90 becomes 90000, as seconds turned
                // into milliseconds. A missing key gives optLong's default of 0.
                long measure_time = temp.optLong("measure_time") * 1000;
                String diastolic_pressure = temp.optString("diastolic_pressure");
                String systolic_pressure = temp.optString("systolic_pressure");
                int way = temp.optInt("way");
                BloodPressBean item = new BloodPressBean(day, false);
                item.setBlood_record_id(blood_record_id);
                item.setUser_id(user_id);
                item.setRemark(remark);
                item.setMeasure_time(measure_time);
                item.setDiastolic_pressure(diastolic_pressure);
                item.setSystolic_pressure(systolic_pressure);
                item.setWay(way);
                fragment.bloodPressList.add(item);
            }
            ServiceClientApplication.getMainHandler().post(new BloodPressNotifyRunnable(this));
            // 20 is the page size passed to isPageValid. When it accepts the list, the next
            // request uses the following page. Otherwise load-more is turned off so no further
            // pages are requested.
            if (HttpUtil.isPageValid(fragment.pageNum, 20, fragment.bloodPressList)) {
                fragment.pageNum++;
            } else if (fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout.setLoadingEnable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both the success path and a JSONException, so loading always ends once a
        // response body arrives.
        ServiceClientApplication.getMainHandler().post(new BloodPressLoadDoneRunnable(this));
    }

    @Override
    public void onErr(Call call, IOException e) {
        ServiceClientApplication.getMainHandler().post(new BloodPressLoadErrorRunnable(this));
        // Load-more is turned off only when nothing has loaded yet. If earlier pages are already
        // shown, the next load can still try again.
        if (fragment.bloodPressList.size() == 0 && fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setLoadingEnable(false);
        }
    }
}
