/*
 * Turns a JSON list of service records into ServiceSitBean rows and appends them to the fragment's
 * in-service and completed lists. It then redraws the fragment and hides its loading indicator; a
 * network error only hides the indicator. The callback writes directly into the fragment's lists
 * and views, so the fragment must create them before the request completes.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ServiceSitBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceSitCallback extends HttpCallback {
    final ServiceSitFragment fragment;

    ServiceSitCallback(ServiceSitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErr(Call call, IOException e) {
        fragment.hideLoading();
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // service_status picks the list for each entry: 1 goes to in-service, 2 to
                // completed, and any other value is built into a bean and then dropped.
                int status = object.getInt("service_status");
                int type = object.getInt("type");
                String path = object.getString("cover");
                String path_prefix = object.getString("name");
                String order_sn = object.getString("order_sn");
                String price = object.getString("price");
                String comment_score = object.getString("comment_score");
                String start_time = object.getString("start_time");
                String end_time = object.getString("end_time");
                ServiceSitBean bean = new ServiceSitBean(status, type, path,
                        path_prefix, price, start_time, end_time,
                        comment_score, order_sn);
                // Each list starts with a placeholder bean with service_status 0, added only while
                // that list is empty; two status-1 entries a and b give inServiceList
                // [placeholder, a, b].
                if (status == 1) {
                    if (fragment.inServiceList.size() == 0) {
                        ServiceSitBean bean1 = new ServiceSitBean();
                        bean1.service_status = 0;
                        fragment.inServiceList.add(bean1);
                    }
                    fragment.inServiceList.add(bean);
                } else if (status == 2) {
                    if (fragment.completedList.size() == 0) {
                        ServiceSitBean bean1 = new ServiceSitBean();
                        bean1.service_status = 0;
                        fragment.completedList.add(bean1);
                    }
                    fragment.completedList.add(bean);
                }

                // Shows the empty-state view only while both lists are empty; it runs once per
                // entry, so an empty result array leaves the view as it was.
                if (fragment.inServiceList.size() == 0 && fragment.completedList.size() == 0) {
                    fragment.mTvImgService.setVisibility(View.VISIBLE);
                } else {
                    fragment.mTvImgService.setVisibility(View.GONE);
                }
            }
            fragment.refreshView();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        fragment.hideLoading();
    }
}
