/*
 * Loads one page of meal records into HistoryEattingFragment's eatingList, adding a day header
 * entry before a record whose day the list does not have yet, so records read as dated groups. The
 * list change is posted to the main handler, then paging decides whether pageNum advances or
 * load-more is turned off. EatingFinishRunnable is posted after every success, even when a
 * JSONException cut parsing short; network errors post EatingErrorRunnable instead.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.EatingBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EatingDataCallback extends HttpCallback {
  final HistoryEattingFragment fragment;

  EatingDataCallback(HistoryEattingFragment parent) {
    fragment = parent;
  }

  @Override public void onSuc(String result) {
    try {
      JSONObject jsonObject = new JSONObject(result);
      JSONArray jsonArray = jsonObject.getJSONArray("result");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject temp = jsonArray.getJSONObject(i);
        long feeding_time = temp.getLong("feeding_time");
        // feeding_time is in seconds and is a long, so multiplying by 1000 gives milliseconds
        // without int overflow, e.g. 86400 becomes 86400000.
        Date tempData = new Date(feeding_time * 1000);
        final String day = fragment.dateFormat.format(tempData);

        // A header entry, built with the true flag, is added only when hasDay reports the day
        // missing, and it goes in before that day's first record.
        if (!fragment.hasDay(day)) {
          fragment.eatingList.add(new EatingBean.ResultBean(day, true));
        }
        int calorie = temp.getInt("calorie");
        String time_slot = temp.getString("time_slot");
        String detailStr = temp.getString("detail");
        EatingBean.ResultBean resultBean = new EatingBean.ResultBean();
        resultBean.setDay(day);
        resultBean.setFeeding_time(feeding_time);
        resultBean.setCalorie(calorie);
        resultBean.setTime_slot(time_slot);
        resultBean.setdetailStr(detailStr);
        fragment.eatingList.add(resultBean);
      }
      ServiceClientApplication.getMainHandler().post(new EatingNotifyRunnable(this));
      // With a page size of 20, isPageValid decides whether another page may exist; if so pageNum
      // advances for the next request, otherwise load-more is switched off.
      if (HttpUtil.isPageValid(fragment.pageNum, 20, fragment.eatingList)) {
        fragment.pageNum++;
      } else if (fragment.mRefreshLayout != null) {
        fragment.mRefreshLayout.setLoadingEnable(false);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ServiceClientApplication.getMainHandler().post(new EatingFinishRunnable(this));
  }

  @Override public void onErr(Call call, IOException e) {
    ServiceClientApplication.getMainHandler().post(new EatingErrorRunnable(this));
    // Load-more is disabled after an error only when the list is still empty, so a failed later
    // page leaves loading more possible.
    if (fragment.eatingList.size() == 0 && fragment.mRefreshLayout != null) {
      fragment.mRefreshLayout.setLoadingEnable(false);
    }
  }
};
