/*
 * Handles the server's answer to a follow or unfollow request sent by
 * AttentionHolder.requestFollow. Once the adapter's shared data is updated and refreshed, the
 * changed rows bind again and their button images change.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the server's focus_status onto every item with bean's user id, then calls adapter.notifyDataSetChanged().
 */
class AttentionFollowCallback extends HttpCallback {
    final AttentionHolder holder;
    final AttentionBean.ResultBean bean;

    AttentionFollowCallback(AttentionHolder holder, AttentionBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The response must hold result.focus_status. If the JSON is malformed or the key is
            // missing, a JSONException jumps to the catch, so no item changes and no refresh
            // happens.
            int follow_status = jsonObject.getJSONObject("result").getInt("focus_status");
            LogUtil.debug("focus_status--->" + follow_status);
            for (int i = 0; i < holder.adapter.getAllData().size(); i++) {
                AttentionBean.ResultBean resultBean = holder.adapter.getAllData().get(i);
                // Every row for the same user is updated, not only the row that was tapped.
                if (resultBean.getUser_id()==bean.getUser_id()) {
                    resultBean.setIs_follow_tog(follow_status);
                    holder.adapter.getAllData().set(i, resultBean);
                }
            }
            holder.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored, so the button keeps its current image.
     */
    @Override
    public void onErr(Call call, IOException e) {

    }
}
