/*
 * Fills FeedbackDetailActivity's views from a feedback-detail response: the user's feedback text
 * and time and, when present, the reply text and time. The raw JSON is read first to test whether
 * feedback_reply is empty. If it is, only the feedback fields are read with org.json and the reply
 * block is hidden; otherwise the whole response is mapped to FeedBackDetailBean and both parts are
 * shown. Times arrive as text, go through DateUtils.secondsToMillis and are formatted with the
 * activity's shared dateFormat.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.FeedBackDetailBean;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FeedbackDetailCallback extends HttpCallback {
    final FeedbackDetailActivity activity;

    FeedbackDetailCallback(FeedbackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String data) {
        try {
            JSONObject json = new JSONObject(data);
            json = json.getJSONObject("result");
            // getString yields the nested values as text; here their lengths serve only the
            // empty-reply test below.
            String feedback = json.getString("feedback");
            String feedback_reply = json.getString("feedback_reply");
            LogUtil.debug(feedback.length() + "--------" + feedback_reply.length());
            // a reply of length 2 is an empty "[]"
            if (feedback_reply.length() == 2) {
                json = json.getJSONObject("feedback");
                String feedback_content = json.getString("feedback_content");
                String feedback_time = json.getString("feedback_time");
                Date date2 = new Date(DateUtils.secondsToMillis(feedback_time));
                String times = activity.dateFormat.format(date2);
                activity.mFeedBackTime.setText("" + times);
                activity.mFeedBack.setText("" + feedback_content);
                activity.ll_revert.setVisibility(View.GONE);
            } else {

                // Any reply text longer than two characters takes this typed path, which expects
                // feedback_reply to map to a single FeedbackReplyBean object.
                FeedBackDetailBean beans = (FeedBackDetailBean) JsonUtil.fromJsonType(data, (Type) FeedBackDetailBean.class);
                FeedBackDetailBean.ResultBean.FeedbackBean feedback_bean = beans.getResult().getFeedback();
                String feedback_content = feedback_bean.getFeedback_content();
                String feedback_time = feedback_bean.getFeedback_time();

                FeedBackDetailBean.ResultBean.FeedbackReplyBean feedbackReply = beans.getResult().getFeedback_reply();
                LogUtil.debug("dev---->" + feedbackReply.toString());
                String add_time = feedbackReply.getAdd_time();
                Date date2 = new Date(DateUtils.secondsToMillis(feedback_time));
                Date dates = new Date(DateUtils.secondsToMillis(add_time));
                String times = activity.dateFormat.format(date2);
                String dates2 = activity.dateFormat.format(dates);


                // The reply block is shown explicitly because the other branch hides it and the
                // same activity views are reused.
                activity.ll_revert.setVisibility(View.VISIBLE);
                activity.mFeedBackTime.setText("" + times);
                activity.mFeedBack.setText("" + feedback_content);
                activity.mRevertTime.setText("" + dates2);
                activity.mRevert.setText(feedbackReply.getContent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored, so the screen keeps its earlier contents.
     */
    @Override
    public void onErr(Call call, IOException e) {

    }
}
