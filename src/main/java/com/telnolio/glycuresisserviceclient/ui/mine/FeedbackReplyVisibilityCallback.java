/*
 * Shows or hides SFeedBackActivity's tvItemRight according to an integer result field in the
 * response.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackReplyVisibilityCallback extends HttpCallback {
    final SFeedBackActivity activity;

    FeedbackReplyVisibilityCallback(SFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String data) {
        try {
            JSONObject json = new JSONObject(data);
            int result = json.getInt("result");
            // Zero hides the view; any other value, negative included, shows it. A missing or
            // non-integer result, or a network error, leaves the visibility as it was.
            if (result == 0) {
                activity.tvItemRight.setVisibility(View.GONE);
            } else {
                activity.tvItemRight.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {

    }
}
