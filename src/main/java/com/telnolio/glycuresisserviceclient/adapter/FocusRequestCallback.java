/*
 * Handles the server reply to a follow or unfollow request from a ranking row. A successful reply
 * is parsed for the new status and its description, and both are stored on the item the holder
 * bound. The whole adapter is then refreshed, so the button image is redrawn.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;

import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.util.JsonCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

    class FocusRequestCallback extends JsonCallback {
        final ControlGlucoseRankingAdapter.RankingViewHolder holder;
        final ControlGlucoseRankingBean.ResultBean bean;

        FocusRequestCallback(ControlGlucoseRankingAdapter.RankingViewHolder rankingViewHolder, Context context, ControlGlucoseRankingBean.ResultBean resultBean) {
            super(context);
            holder = rankingViewHolder;
            bean = resultBean;
        }

        @Override
        protected void onSuccess(String response) {
            LogUtil.debug("result:" + response);
            try {
                // The response is parsed twice. If either key is missing or focus_status is not an
                // int, JSONException is thrown before the setters run, so the item stays
                // unchanged.
                int focus_status = new JSONObject(response).getInt("focus_status");
                String focus_status_desc = new JSONObject(response).getString("focus_status_desc");
                LogUtil.debug("focus_status--->" + focus_status);
                LogUtil.debug("focus_status_desc--->" + focus_status_desc);
                // Both fields are written before holder.adapter.notifyDataSetChanged(), so the next bind of this item
                // reads the new status and shows the matching icon.
                bean.setFocus_status(focus_status);
                bean.setFocus_status_desc(focus_status_desc);
                holder.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onFailure2(String response) {

        }

        @Override
        protected void onPrepare() {
        }
    }
