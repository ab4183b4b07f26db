package com.telnolio.glycuresisserviceclient.ui.flower;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the line chart with one time point's readings of a window (output-way 2, keyed by
 * "yyyy-MM-dd"). x is the day offset from the window's end date (0 for that day, -29 for the
 * first of 30 days), as the axis formatter and ChartGestureHandler read it.
 */
class BloodGlucoseLineCallback extends HttpCallback {
    final BloodGlucoseRecordsActivity activity;
    final String timePoint;
    final Date endDate;
    final int dayCount;

    BloodGlucoseLineCallback(BloodGlucoseRecordsActivity activity, String timePoint, Date endDate, int dayCount) {
        this.activity = activity;
        this.timePoint = timePoint;
        this.endDate = endDate;
        this.dayCount = dayCount;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("result");
            List<Entry> values = new ArrayList<Entry>();
            // Oldest day first, so the entries are in ascending x.
            for (int i = dayCount - 1; i >= 0; i--) {
                String dateStr = activity.dateFormat.format(DateUtils.addDays(endDate, -i));
                if (!jsonObject.has(dateStr)) {
                    continue;
                }
                JSONArray jsonArray = jsonObject.getJSONArray(dateStr);
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject reading = jsonArray.getJSONObject(j);
                    if (timePoint.equals(reading.getString("time_slot"))) {
                        values.add(new Entry(-i, Float.parseFloat(reading.getString("glucose"))));
                    }
                }
            }
            activity.line_chart.setData(new LineData(new LineDataSet(values, "")));
            activity.line_chart.invalidate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        LogUtil.info("line chart: " + e.getMessage());
    }
}
