/*
 * Sorts the service-order response into two lists on the service-sit activity. Entries with
 * service_status 1 go to serviceList, and entries with status 2 go to selectedServiceList, each
 * list getting a status-0 header bean before its first entry. Entries with any other status are
 * dropped. An image view is shown while both lists are empty, then initRecyclerView builds the
 * lists, and loading is hidden on every path.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ServiceSitBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceSitCallback extends HttpCallback {
    final ServiceSitActivity activity;

    ServiceSitCallback(ServiceSitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONArray data = object.getJSONArray("result");
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                int service_status = jsonObject.getInt("service_status");
                int type = jsonObject.getInt("type");
                String cover = jsonObject.getString("cover");
                String name = jsonObject.getString("name");
                String order_sn = jsonObject.getString("order_sn");
                String price = jsonObject.getString("price");
                String comment_score = jsonObject.getString("comment_score");
                String start_time = jsonObject.getString("start_time");
                String end_time = jsonObject.getString("end_time");
                ServiceSitBean serviceSitBean = new ServiceSitBean(service_status, type, cover, name, price, start_time, end_time, comment_score, order_sn);
                // 每个列表的第一项是 service_status 为 0 的标题项
                if (service_status == 1) {
                    // The header is added only when the list is empty, so each list gets one
                    // header. A list that already holds rows from an earlier response keeps its
                    // old header, and the new rows are appended after the old ones.
                    if (activity.serviceList.size() == 0) {
                        ServiceSitBean tag = new ServiceSitBean();
                        tag.service_status = 0;
                        activity.serviceList.add(tag);
                    }
                    activity.serviceList.add(serviceSitBean);
                } else if (service_status == 2) {
                    if (activity.selectedServiceList.size() == 0) {
                        ServiceSitBean tag1 = new ServiceSitBean();
                        tag1.service_status = 0;
                        activity.selectedServiceList.add(tag1);
                    }
                    activity.selectedServiceList.add(serviceSitBean);
                }
                // The image view's visibility is recomputed after each entry, so the final state
                // reflects the lists after the last entry. An empty result array leaves it
                // unchanged.
                if (activity.serviceList.size() == 0 && activity.selectedServiceList.size() == 0) {
                    activity.tv_img_service.setVisibility(View.VISIBLE);
                } else {
                    activity.tv_img_service.setVisibility(View.GONE);
                }
            }
            // Skipped when parsing throws, but entries added before the error remain in both
            // lists.
            activity.initRecyclerView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.dismissLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.dismissLoading();
    }
}
