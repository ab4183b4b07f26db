package com.telnolio.glycuresisserviceclient.adapter;

import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the server's follow status for one ranking entry into its bean, then calls adapter.notifyDataSetChanged().
 */
class FocusStatusCallback extends HttpCallback {

    final AttentionAdapter.AttentionViewHolder holder;
    final ControlGlucoseRankingBean.ResultBean bean;

    FocusStatusCallback(AttentionAdapter.AttentionViewHolder holder, ControlGlucoseRankingBean.ResultBean bean) {

        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onSuc(String result) {

        // Both fields are read before either is stored. A reply missing either key throws
        // JSONException, which leaves the bean unchanged and skips notifyDataSetChanged().
        try {
            JSONObject json = new JSONObject(result);

            int focus_status = json.getJSONObject("result").getInt("focus_status");
            String focus_status_desc = json.getJSONObject("result").getString("focus_status_desc");
            bean.setFocus_status(focus_status);
            bean.setFocus_status_desc(focus_status_desc);
            holder.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the bean and the list as they were.
     */
    @Override
    public void onErr(Call call, IOException e) {

    }
}
