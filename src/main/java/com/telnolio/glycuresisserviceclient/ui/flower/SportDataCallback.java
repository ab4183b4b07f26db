/*
 * Fills HistorySportFragment's sportRecords with one page of exercise records, adding a day header
 * entry before a record whenever isLatestDay returns false for its day, then posts a notify and a
 * finish runnable to the main handler. Paging sets pageNum and turns load-more on or off
 * explicitly. Nothing is parsed when the refresh layout is null, and a network error posts
 * SportErrorRunnable.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.SportBean;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SportDataCallback extends HttpCallback {
  final HistorySportFragment fragment;

  SportDataCallback(HistorySportFragment parent) {
    fragment = parent;
  }

  @Override public void onSuc(String result) {
    // With no refresh layout the whole response is dropped, including the finish post at the end.
    if (fragment.mRefreshLayout == null) {
      return;
    }
    try {

      JSONObject jsonObject = new JSONObject(result);
      JSONArray jsonArray = jsonObject.getJSONArray("result");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject temp = jsonArray.getJSONObject(i);
        long motion_begin_time = temp.getLong("motion_begin_time");
        // The seconds value is turned into milliseconds by DateUtils.secondsToMillis, which takes
        // it as a string, to build the Date.
        Date tempData = new Date(DateUtils.secondsToMillis(String.valueOf(motion_begin_time)));
        final String day = fragment.dateFormat.format(tempData);
        if (!fragment.isLatestDay(day)) {
          fragment.sportRecords.add(new SportBean(day, true));
        }

        String type = temp.getString("motion_type");
        // motion_time and calorie arrive as strings and are parsed to int.
        int duration = Integer.parseInt(temp.getString("motion_time"));
        int calorie = Integer.parseInt(temp.getString("calorie"));
        SportBean bean = new SportBean(motion_begin_time, type, calorie, duration);
        bean.setDay(day);
        bean.setCalorie(calorie);
        // setMotion_begin_time receives the millisecond value from the Date, while the constructor
        // above was given the raw seconds.
        bean.setMotion_begin_time(tempData.getTime());
        bean.setMotion_time(duration);
        bean.setMotion_type(type);
        fragment.sportRecords.add(bean);
      }

      ServiceClientApplication.getMainHandler().post(new SportNotifyRunnable(this));
      // Unlike the meal and glucose callbacks, load-more is switched back on when isPageValid
      // passes, so it returns after having been disabled.
      if (HttpUtil.isPageValid(fragment.pageNum, 20, fragment.sportRecords)) {
        fragment.pageNum++;
        fragment.mRefreshLayout.setLoadingEnable(true);
      }else{
        fragment.mRefreshLayout.setLoadingEnable(false);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ServiceClientApplication.getMainHandler().post(new SportFinishRunnable(this));
  }

  @Override public void onErr(Call call, IOException e) {
    ServiceClientApplication.getMainHandler().post(new SportErrorRunnable(this));
    // Load-more turns off after an error only when no sport records have loaded yet.
    if (fragment.sportRecords.size() == 0 && fragment.mRefreshLayout != null) {
      fragment.mRefreshLayout.setLoadingEnable(false);
    }
  }
};
