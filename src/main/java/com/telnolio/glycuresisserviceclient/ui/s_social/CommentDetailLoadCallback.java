/*
 * Handles the response for one comment's detail. A server message equal to the no_comment string
 * closes the screen. Otherwise the JSON is parsed into a CommentDetailBean, stored on the activity
 * and shown. When the screen was opened from the circle feed, the fresh like status and count are
 * broadcast over EventBus. A network error or a JSONException from the first parse ends in onErr,
 * which still builds the comment and like tabs.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.util.Log;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.FragmentPagerAdapter2;
import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class CommentDetailLoadCallback extends HttpCallback{

    final CommentDetialActivity activity;
    CommentDetailLoadCallback(CommentDetialActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuc(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String message = jsonObject.optString("message");
            // Checked before any UI update; finish() plus return skips the spinner reset and
            // parsing, since the screen is closing.
            if (activity.getString(R.string.no_comment).equals(message)){
                ToastUtil.showToastText(message);
                activity.finish();
                return;
            }
            activity.refreshLayout.setRefreshing(false);
            Log.d("CommentDetialActivity", "666:  " + result);

            Gson gson = new Gson();
            // Replaces the activity's commentDetail before the like event and showDetail read it,
            // so this must run first.
            activity.commentDetail = gson.fromJson(result, new CommentDetailTypeToken(this).getType());
            // 更新赞的状态
            if (activity.fromCircle) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("update_like_status", activity.commentDetail.getResult().getLike_status(), activity.position, activity.commentDetail.getResult().getLike_count(),activity.type));
            }
            activity.showDetail(activity.commentDetail);
            activity.scrollView.setTopView(R.id.layout_title);
            activity.hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            // Reuses the network error path with a null Call, so onErr must never touch its call
            // argument.
            onErr(null, new IOException(e));
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        // Tab titles carry the activity's counts, e.g. commentCount 3 and likeCount 7 give 评论 3
        // and 点赞 7.
        List<String> mTitle = Arrays.asList("评论 " + activity.commentCount, "点赞 " + activity.likeCount);
        FragmentPagerAdapter2 fragmentPager = new FragmentPagerAdapter2(activity.getSupportFragmentManager(), mTitle, activity.viewPager, activity.commentInput, activity.userId, activity.newsId, activity.newsCommentId);
        activity.viewPager.setAdapter(fragmentPager);
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        activity.viewPager.resetHeight(0);
        activity.hideLoading();
        activity.refreshLayout.setRefreshing(false);
    }
}
