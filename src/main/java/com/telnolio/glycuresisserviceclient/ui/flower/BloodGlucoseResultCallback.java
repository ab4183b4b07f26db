/*
 * Parses glucose readings from the response, counts how many fall low, normal or high, and shows
 * the counts in the activity's pie chart and three legend rows. onSuc sorts each record by the
 * status GlucoseBean reports for it: -1 is low, 0 is normal and 1 is high. It then builds three
 * chart entries, hands them to the activity's chart methods, and writes the count and percentage
 * text into each legend row. A malformed response or a network error calls onRecordsResponse with
 * the blood sugar service URL and null data instead. Both outcomes end with hideLoading.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.bean.GlucoseBean;
import com.telnolio.glycuresisserviceclient.bean.PieChartDataBean;
import com.telnolio.glycuresisserviceclient.util.HealthCalculator;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BloodGlucoseResultCallback extends HttpCallback {
    /**
     * Activity whose chart, legend rows and loading view this callback updates.
     */
    final BloodGlucoseRecordsActivity activity;

    BloodGlucoseResultCallback(BloodGlucoseRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String result) {
        try {
            // A record whose status is not -1, 0 or 1 adds to no counter but still counts in
            // array.length(). In that case the three percentages add up to less than 100: with 10
            // records and 2 such, the most they reach is 80.
            int high = 0, normal = 0, low = 0;
            JSONObject resp = new JSONObject(result);
            JSONArray array = resp.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // The value arrives as a string and is parsed to a float. A missing "glucose" or
                // "time_slot" key makes getString throw JSONException, which sends control to the
                // catch block.
                float val = Float.parseFloat(o.getString("glucose"));
                String eatingPoint = o.getString("time_slot");

                GlucoseBean glucoseBean = new GlucoseBean(val, "");
                glucoseBean.setRecordEatingPoint(eatingPoint);
                switch (glucoseBean.getGlucoseStatus()) {
                    case -1:
                        low++;
                        break;
                    case 0:
                        normal++;
                        break;
                    case 1:
                        high++;
                        break;
                    default:
                        break;
                }
            }


            // List order is fixed: index 0 high, 1 normal, 2 low. The legend rows below read by
            // these indices. Percent = count / total * 100, so 3 of 12 gives 25.0. An empty result
            // array gives 0.0 for every percentage.
            List<PieChartDataBean> values = new ArrayList<>();
            // Math.max(1, ...) keeps the divisor at least 1. Without it, an empty array would
            // divide 0f by 0 and give NaN.
            values.add(new PieChartDataBean(high * (1.0f) / Math.max(1, array.length()) * 100, activity.getResources()
                    .getColor(R.color.red_pie), high));
            values.add(new PieChartDataBean(normal * (1.0f) / Math.max(1, array.length()) * 100, activity.getResources()
                    .getColor(R.color.green_pie), normal));
            values.add(new PieChartDataBean(low * (1.0f) / Math.max(1, array.length()) * 100, activity.getResources()
                    .getColor(R.color.yellow_pie), low));
            // buildPieData turns the three entries into chart data, and setupPieChart applies that
            // data to the activity's piechart.
            com.github.mikephil.charting.data.PieData sets = activity.buildPieData(values);
            activity.setupPieChart(activity.piechart, sets);

            LogUtil.info("----------> " + activity.getString(R.string.time_with_unit_ci, "" + values.get(0).getTimes()));
            ((TextView) activity.linear_high.getChildAt(0)).setText(activity.getString(R.string.time_with_unit_ci, "" + values.get(0).getTimes()));
            ((TextView) activity.mLinearNormal.getChildAt(0)).setText(activity.getString(R.string.time_with_unit_ci, "" + values.get(1).getTimes()));
            ((TextView) activity.mLinearLow.getChildAt(0)).setText(activity.getString(R.string.time_with_unit_ci, "" + values.get(2).getTimes()));
            ((TextView) activity.linear_high.getChildAt(2)).setText(HealthCalculator.roundOneDecimal(values.get(0).getValue()) + "%");
            ((TextView) activity.mLinearNormal.getChildAt(2)).setText(HealthCalculator.roundOneDecimal(values.get(1).getValue()) + "%");
            ((TextView) activity.mLinearLow.getChildAt(2)).setText(HealthCalculator.roundOneDecimal(values.get(2).getValue()) + "%");

            // Runs after the count text is set, so the half-size span for the times unit applies
            // to the text just written into child 0.
            SpanUtil.setRelativeSize((TextView) activity.linear_high.getChildAt(0), activity.getString(R.string.times), 0.5f);
            SpanUtil.setRelativeSize((TextView) activity.mLinearNormal.getChildAt(0), activity.getString(R.string.times), 0.5f);
            SpanUtil.setRelativeSize((TextView) activity.mLinearLow.getChildAt(0), activity.getString(R.string.times), 0.5f);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure takes the same path as a network error: the activity gets the
            // service URL with null data.
            activity.onRecordsResponse(AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL, null, null);
        }
        // Placed outside the try block, so the loading view hides after both a successful parse
        // and a JSONException.
        activity.hideLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.onRecordsResponse(AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL, null, null);
        activity.hideLoading();
    }
}
