/*
 * Merges one page of ConversationBean JSON into TopicDetailActivity's results, then updates the
 * discussion count and the empty view. It records the outcome in startPage: 3 when
 * HttpUtil.isPageValid accepts the page, which also advances pageNum; 1 when it does not; and 2 on
 * failure.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;

import okhttp3.Call;

class TopicDetailLoadCallback extends HttpCallback {
    final TopicDetailActivity activity;
    private final boolean clearFirst;

    TopicDetailLoadCallback(TopicDetailActivity activity, boolean clearFirst) {
        this.activity = activity;
        this.clearFirst = clearFirst;
    }

    @Override
    public void onSuc(String result) {
        if (clearFirst && activity.results != null) {
            activity.results.clear();
        }
        ConversationBean conversationBean = (ConversationBean) JsonUtil.fromJsonType(result, new ConversationBeanToken(this).getType());
        // results is the same list that TopicDetailHandler checks on its no-more message to choose
        // between the footer and the empty view.
        activity.results.addAll(conversationBean.getResult());
        if (clearFirst) {
            activity.mHzlv.resetLoadStateAndRefresh();
        } else {
            activity.mHzlv.resetLoadState();
        }
        //只有在第一页或者总数不为0的时候才会改变头部的数据
        if (activity.pageNum == 1 || conversationBean.getTotal() != 0) {
            // For a total of 25 this shows 讨论热度（25） and 25 讨论.
            activity.commentNumView.setText("讨论热度（" + conversationBean.getTotal() + "）");
            activity.discussNumView.setText(conversationBean.getTotal() + " 讨论");
        }
        if (activity.results.size() == 0) {
            activity.commentNumView.setVisibility(View.GONE);
        }
        if (HttpUtil.isPageValid(activity.pageNum, activity.pageSize, activity.results)) {
            // pageNum advances only here, so a failure leaves it on the page to request again.
            activity.pageNum++;
            activity.startPage = 3;
        } else {
            activity.startPage = 1;
        }
        if (activity.results.size() != 0) {
            activity.mHzlv.removeEmptyView();
        } else {
            activity.mHzlv.addEmptyView();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.startPage = 2;
    }
}
