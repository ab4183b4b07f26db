package com.telnolio.glycuresisserviceclient.ui.mine;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FeedBackListBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

class FeedbackCallback extends HttpCallback {
    final MyFeedbackActivity activity;
    final boolean refresh;

    FeedbackCallback(MyFeedbackActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuc(String json) {
        // Replaced on every response, so feedbackList holds only this page's items, never earlier
        // pages.
        activity.feedbackList = new ArrayList<>();
        // A null parse result adds nothing and leaves the list empty.
        FeedBackListBean listBean = (FeedBackListBean) JsonUtil.fromJsonType(json, new FeedbackTypeToken(this).getType());
        if (listBean != null) {
            activity.feedbackList.addAll(listBean.getResult());
        }

        if (refresh && activity.adapter != null) {
            activity.adapter.o();
        }
        activity.adapter.a(activity.feedbackList);
        activity.adapter.f();

        // The same 10 goes to HttpUtil.isPageValid; change both values together.
        if (activity.adapter.r().size() >= 10) {
            if (HttpUtil.isPageValid(activity.pageNum, 10, activity.feedbackList)) {
                activity.adapter.a(R.layout.view_more, (com.jude.easyrecyclerview.a.i.f) activity.moreListener);
                LogUtil.debug("更多加载继续。。。");
            } else {
                // no more
                activity.adapter.i(R.layout.view_nomore);
                LogUtil.debug("更多加载结束。。。");
            }
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.adapter.a(new ArrayList<>());
        // empty list show
        if (activity.pageNum == 1) {
            activity.mEasyRecyclerView.c();
            LogUtil.debug("showEmpty-------------->002");
        } else {
            // no more
            activity.adapter.i(R.layout.view_nomore);
        }
        // Runs in both branches, so refreshing always stops after a failure.
        activity.mEasyRecyclerView.setRefreshing(false);
    }
}
