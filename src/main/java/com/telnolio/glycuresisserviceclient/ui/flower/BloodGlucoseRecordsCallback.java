/*
 * Turns the server's blood-glucose response into one table row per day for the records activity,
 * newest day first. The response's "result" object is keyed by formatted date strings. For each
 * day from activity.endDate back to activity.beginDate, the callback looks up that key, builds a
 * GlucoseBean for each entry and keeps the first bean for each time-slot label. The new rows
 * replace activity.records, then the adapter is refreshed and loading is hidden. A JSON or network
 * error instead reports an empty response to activity.onRecordsResponse and hides loading.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.bean.GlucoseBean;
import com.telnolio.glycuresisserviceclient.bean.GlucoseTableBean;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BloodGlucoseRecordsCallback extends HttpCallback {
    final BloodGlucoseRecordsActivity activity;

    BloodGlucoseRecordsCallback(BloodGlucoseRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject jsonObject = object.getJSONObject("result");
            // Cleared so that a repeated response replaces the rows instead of appending to them.
            // Because this runs only after "result" has been read, a response without that key
            // leaves the old rows in place.
            activity.records.clear();
            // The +1 counts both end days, so a daysBetween result of 6 yields seven rows, from
            // endDate back to six days before it.
            int count = DateUtils.daysBetween(activity.beginDate, activity.endDate) + 1;
            for (int i = 0; i < count; i++) {
                Date date = DateUtils.addDays(activity.endDate, -i);
                // A day's entries are found only if this formatted string matches the response's
                // key exactly; otherwise has() fails and the day becomes a row with no readings.
                String dateStr = activity.dateFormat.format(date);
                LogUtil.info("dateStr---> " + dateStr);
                List<GlucoseBean> list = new ArrayList<GlucoseBean>();
                Map<String, GlucoseBean> recordMap = new HashMap<String, GlucoseBean>();
                if (jsonObject.has(dateStr)) {
                    JSONArray jsonArray = jsonObject.getJSONArray(dateStr);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        int id = jsonObject1.getInt("id");
                        float glucose = Float.parseFloat(jsonObject1.getString("glucose"));
                        String remarks = jsonObject1.getString("remarks");
                        String user_id = jsonObject1.getString("user_id");
                        String time_slot = jsonObject1.getString("time_slot");
                        String way = jsonObject1.getString("way");
                        String measurement_time = jsonObject1.getString("measurement_time");
                        // measurement_time is treated as seconds and scaled by 1000 for Date
                        // below. A non-numeric value throws NumberFormatException, which the
                        // JSONException catch does not handle.
                        long date_time = Long.parseLong(measurement_time);
                        int labelRes = activity.getTimeLabelRes(time_slot);

                        GlucoseBean bean = new GlucoseBean(glucose, dateStr);
                        bean.setId(id);
                        bean.setRemake(remarks);
                        bean.setRecordDate(new Date(date_time * 1000));
                        bean.setRecordEatingPoint(time_slot);
                        bean.setRecordWay(Integer.parseInt(way));
                        // Keyed by the label resource id as a string, so when several entries
                        // share a time slot, only the first in array order is kept.
                        if (!recordMap.containsKey(labelRes + "")) {
                            recordMap.put(labelRes + "", bean);
                        }
                    }
                }
                GlucoseTableBean tableBean = new GlucoseTableBean(date, list, recordMap);
                activity.records.add(tableBean);
            }
            activity.recordAdapter.notifyDataSetChanged();
            activity.dismissLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.onRecordsResponse(AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL, null, new HashMap<String, String>());
            activity.dismissLoading();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.onRecordsResponse(AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL, null, new HashMap<String, String>());
        activity.dismissLoading();
    }
}
