/*
 * Parses one page of glucose readings, a bare JSON array, into HistoryGlucoseFragment's
 * glucoseList, adding a day header entry when hasDay reports that day missing. After the loop a
 * notify is posted to the main handler and pageNum advances or load-more is turned off. onPrepare
 * posts GlucoseFinishRunnable to end the refresh state.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.GlucoseHistoryBean;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GlucoseDataCallback extends JsonCallback {
  final HistoryGlucoseFragment fragment;

  GlucoseDataCallback(HistoryGlucoseFragment parent) {
    fragment = parent;
  }

  @Override protected void onFailure2(String result) {

  }

  @Override protected void onSuccess(String result) {
    try {
      // The body is parsed as a top-level array, unlike the meal and sport responses, which wrap
      // records in result.
      JSONArray jsonArray = new JSONArray(result);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject temp = jsonArray.getJSONObject(i);
        long measurement_time = temp.getLong("measurement_time");
        // measurement_time is in seconds; multiplying the long by 1000 gives milliseconds, e.g.
        // 3600 becomes 3600000.
        Date tempData = new Date(measurement_time * 1000);
        final String day = fragment.dateFormat.format(tempData);
        if (!fragment.hasDay(day)) {
          fragment.glucoseList.add(new GlucoseHistoryBean(day, true));
        }

        // glucose arrives as a string and is parsed to float, e.g. "6.5" becomes 6.5f; way is
        // parsed to int the same way below.
        float glucose = Float.parseFloat(temp.getString("glucose"));
        String time_slot = temp.getString("time_slot");
        String way = temp.getString("way");
        GlucoseHistoryBean bean = new GlucoseHistoryBean(measurement_time, glucose, time_slot);
        bean.setDay(day);
        bean.setRecordWay(Integer.parseInt(way));
        fragment.glucoseList.add(bean);
      }
      LogUtil.debug("data="+fragment.glucoseList.size());
      ServiceClientApplication.getMainHandler().post(new GlucoseNotifyRunnable(this));
      // With a page size of 20, isPageValid decides whether more pages remain; if so pageNum
      // advances, otherwise load-more is disabled when a refresh layout exists.
      if (HttpUtil.isPageValid(fragment.pageNum, 20, fragment.glucoseList)) {
        LogUtil.info("--------------进来");
        fragment.pageNum++;
      } else if (fragment.mRefreshLayout != null) {
        LogUtil.info("--------------1false");
        fragment.mRefreshLayout.setLoadingEnable(false);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override protected void onPrepare() {
    ServiceClientApplication.getMainHandler().post(new GlucoseFinishRunnable(this));
  }
};
