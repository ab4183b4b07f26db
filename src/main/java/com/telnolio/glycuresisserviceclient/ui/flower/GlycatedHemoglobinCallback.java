/*
 * Parses a response of measurement records into the fragment's shared glycatedList. Before a
 * record it adds a header bean whenever fragment.hasDay reports that day missing. Results are
 * appended and never cleared here, so each page adds to the earlier ones. Screen updates go
 * through runnables posted to the main handler: an adapter refresh after parsing, then
 * ListRefreshRunnable to end the loading state, which runs even when the JSON parse throws.
 * pageNum advances only when HttpUtil.isPageValid accepts the list; otherwise loading more is
 * switched off.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.GlycatedBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GlycatedHemoglobinCallback extends HttpCallback {
    final GlycatedHemoglobinFragment fragment;

    GlycatedHemoglobinCallback(GlycatedHemoglobinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuc(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String day = object.optString("day");
                // The header is a GlycatedBean built from the day and true; it is added only when
                // hasDay(day) is false, so it sits just before that day's record.
                if (!fragment.hasDay(day)) {
                    fragment.glycatedList.add(new GlycatedBean(day, true));
                }
                    float measure_value = Float.parseFloat(object.optString("measure_value"));
                    int gh_id = object.optInt("gh_id");
                    int user_id = object.optInt("user_id");
                    String remark = object.optString("remark");
                    long measure_time = object.optLong("measure_time");
                    // Multiplied by 1000 before storing; for example, 1600000000 becomes
                    // 1600000000000.
                    measure_time = measure_time * 1000;

                    GlycatedBean glycatedBean = new GlycatedBean();
                    glycatedBean.setGh_id(gh_id);
                    glycatedBean.setMeasure_time(measure_time);
                    glycatedBean.setMeasure_value(measure_value);
                    glycatedBean.setRemark(remark);
                    glycatedBean.setUser_id(user_id);
                    glycatedBean.setDay(day);
                    fragment.glycatedList.add(glycatedBean);
            }
            ServiceClientApplication.getMainHandler().post(new AdapterRefreshRunnable(this));
            // Checked after the adapter refresh is posted; when the check fails and the layout
            // exists, setLoadingEnable(false) switches off loading more.
            if (HttpUtil.isPageValid(fragment.pageNum, 20, fragment.glycatedList)) {
                fragment.pageNum++;
            } else if (fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout.setLoadingEnable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceClientApplication.getMainHandler().post(new ListRefreshRunnable(this));
    }

    @Override
    public void onErr(Call call, IOException e) {
        // On failure the loading state ends through StopLoadingRunnable, and loading more is
        // switched off only when nothing has been loaded so far.
        ServiceClientApplication.getMainHandler().post(new StopLoadingRunnable(this));
        if(fragment.glycatedList.size() == 0 && fragment.mRefreshLayout != null){
            fragment.mRefreshLayout.setLoadingEnable(false);
        }
    }
}
