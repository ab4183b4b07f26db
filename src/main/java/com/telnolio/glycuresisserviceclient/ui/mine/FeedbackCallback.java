/*
 * Turns a feedback-list response into rows for MyFeedbackActivity, working directly on the
 * activity's feedbackList, adapter, pageNum and mEasyRecyclerView, so these must exist before a
 * response arrives. On success the JSON is parsed into a FeedBackListBean and its results are
 * stored and appended to the adapter, which is cleared first on a refresh. On error the first page
 * shows the empty view, and later pages get the no-more footer.
 */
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
        activity.feedbackList = new ArrayList<>();
        // The FeedbackTypeToken subclass supplies the concrete type for parsing; a null bean
        // leaves feedbackList empty.
        FeedBackListBean listBean = (FeedBackListBean) JsonUtil.fromJsonType(json, new FeedbackTypeToken(this).getType());
        if (listBean != null) {
            activity.feedbackList.addAll(listBean.getResult());
        }

        if (refresh && activity.adapter != null) {
            activity.adapter.clear();
        }
        // Without refresh the new page is appended after earlier ones.
        activity.adapter.addAll(activity.feedbackList);
        activity.adapter.notifyDataSetChanged();

        // Paging footers are set only once the adapter holds 10 items or more; with 7 items
        // neither footer is set.
        if (activity.adapter.getAllData().size() >= 10) {
            if (HttpUtil.isPageValid(activity.pageNum, 10, activity.feedbackList)) {
                activity.adapter.setMore(R.layout.view_more, activity);
                LogUtil.debug("更多加载继续。。。");
            } else {
                // no more
                activity.adapter.setNoMore(R.layout.view_nomore);
                LogUtil.debug("更多加载结束。。。");
            }
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.adapter.addAll(new ArrayList<FeedBackListBean.ResultBean>());
        // empty list show
        if (activity.pageNum == 1) {
            activity.mEasyRecyclerView.showEmpty();
            LogUtil.debug("showEmpty-------------->002");
        } else {
            // no more
            activity.adapter.setNoMore(R.layout.view_nomore);
        }
        activity.mEasyRecyclerView.setRefreshing(false);
    }
}
