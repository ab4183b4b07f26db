package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.drawable.Drawable;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicDetailBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the detail of one topic in TopicDetailActivity. The reply's message is checked first. The
 * server's topic-not-found message swaps the header image for the placeholder drawable. Any other
 * message makes the whole reply parse into TopicDetailBean, which is passed to showTopicDetail. A
 * network error changes nothing.
 */
class TopicDetailCallback extends HttpCallback {
    final TopicDetailActivity activity;

    TopicDetailCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String data) {
        try {
            JSONObject result = new JSONObject(data);
            // getString throws when "message" is absent. The catch then prints the error and
            // nothing is shown.
            String message = result.getString("message");
            if (message.equals("该话题不存在")) {
                Drawable noItemDrawable = activity.getResources().getDrawable(R.mipmap.topic_notopic2x);
                activity.headerImage.setBackgroundDrawable(noItemDrawable);
            } else {
                // The type token supplies the full TopicDetailBean type to the JSON helper, and
                // the result is cast back to that type.
                TopicDetailBean topicResult = (TopicDetailBean) JsonUtil.fromJsonType(data,
                        new TopicDetailTypeToken(this).getType());
                activity.showTopicDetail(topicResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
    }
}
