/*
 * Turns one page of check list records from JSON into rows appended to the fragment's records. A
 * header row is inserted whenever isLastDay rejects a record's day, and each record's "image"
 * array is copied into a string list. After parsing, it posts an adapter refresh, then either
 * advances pageNum or turns off load-more, depending on HttpUtil.isPageValid with page size 20. A
 * done runnable follows both success and parse failure. A network error posts the error runnable
 * instead.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.CheckListBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CheckListResultCallback extends HttpCallback {
    final CheckListFragment fragment;

    CheckListResultCallback(CheckListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject resp = new JSONObject(result);
            JSONArray array = resp.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject temp = array.optJSONObject(i);
                String day = temp.optString("day");
                if (!fragment.isLastDay(day)) {
                    fragment.records.add(new CheckListBean(day, true));
                }
                int es_id = temp.optInt("es_id");
                int user_id = temp.optInt("user_id");
                String remark = temp.optString("remark");
                // The server value times 1000: 90 becomes 90000. A missing key gives 0.
                long add_time = temp.optLong("add_time") * 1000;

                // A missing or empty "image" array leaves list empty, so every record gets a
                // non-null image list.
                JSONArray array2 = temp.optJSONArray("image");
                List<String> list = new ArrayList<>();
                if (array2 != null && array2.length() > 0) {
                    for (int j = 0; j < array2.length(); j++) {
                        // If an entry here is unreadable, getString throws and control jumps to
                        // the catch block. Records added before that point stay in the list.
                        list.add(array2.getString(j));
                    }
                }
                CheckListBean item = new CheckListBean(day, false);
                item.setImage(list);
                item.setEs_id(es_id);
                item.setAdd_time(add_time);
                item.setRemark(remark);
                item.setUser_id(user_id);
                fragment.records.add(item);
            }
            ServiceClientApplication.getMainHandler().post(new CheckListNotifyRunnable(this));
            if (HttpUtil.isPageValid(fragment.pageNum, 20, fragment.records)) {
                fragment.pageNum++;
            } else if (fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout.setLoadingEnable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both success and a JSONException, so loading always ends once a response body
        // arrives.
        ServiceClientApplication.getMainHandler().post(new CheckListLoadDoneRunnable(this));

    }

    @Override
    public void onErr(Call call, IOException e) {
        ServiceClientApplication.getMainHandler().post(new CheckListLoadErrorRunnable(this));
        // Load-more is turned off only when no records have loaded yet.
        if (fragment.records.size() == 0 && fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setLoadingEnable(false);
        }
    }
}
