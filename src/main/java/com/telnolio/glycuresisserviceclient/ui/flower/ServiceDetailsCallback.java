/*
 * Fills the service-details activity from the response's "result" object: start and end times,
 * name, price, type, and the evaluation block when present. The times arrive as seconds and are
 * formatted into beginTime, endTime and evaluationContent. bindDetailViews then pushes the values
 * to the views, and loading is hidden. A network error only hides loading.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailsCallback extends HttpCallback {
    final ServiceDetailsActivity activity;

    ServiceDetailsCallback(ServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String result) {
        {
            try {
                JSONObject object = new JSONObject(result);
                JSONObject result1 = object.getJSONObject("result");
                // The start and end times are stored in expertId and patientId as raw second
                // strings and turned into Dates further down.
                activity.expertId = result1.getString("start_time");
                activity.patientId = result1.getString("end_time");
                activity.programName = result1.getString("name");
                activity.price = result1.getString("price");
                activity.type = result1.getInt("type");
                Object comments = result1.get("comments");
                // An empty comments value prints as "[]" or "{}", both two characters long. In
                // that case the no-evaluation view is shown instead of the scores.
                if (comments.toString().length() == 2) {
                    activity.ll_have.setVisibility(View.GONE);
                    activity.no_evaluation.setVisibility(View.VISIBLE);
                } else {
                    JSONObject comments1 = result1.getJSONObject("comments");
                    activity.defaultEvaluation = comments1.getString("add_time");
                    activity.integratedScore = (float)comments1.getDouble("comment_score");
                    activity.attitudeScore = comments1.getString("attitude_score");
                    activity.solveScore = comments1.getString("satisfied_score");
                    activity.replySpeedScore = comments1.getString("speed_score");
                    activity.evaluationText = comments1.getString("msg");
                    activity.ll_have.setVisibility(View.VISIBLE);
                    activity.no_evaluation.setVisibility(View.GONE);
                }

                Date expertDate = new Date(DateUtils.secondsToMillis(activity.expertId));
                Date patientDate = new Date(DateUtils.secondsToMillis(activity.patientId));
                Date defaultDate = new Date(DateUtils.secondsToMillis(activity.defaultEvaluation));

                activity.beginTime = activity.dateTimeFormat.format(expertDate);
                activity.endTime = activity.dateTimeFormat.format(patientDate);
                activity.evaluationContent = activity.dateFormat.format(defaultDate);
                //绑定数据------
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Called outside the try, so the views are bound even after a parse error, using
            // whichever fields were set before it failed.
            activity.bindDetailViews();
        }
        activity.dismissLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.dismissLoading();
    }
}
