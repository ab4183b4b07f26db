/*
 * Merges one page of the user's dynamics into MyDynamicsActivity. A refresh clears the list first;
 * then the total, list, adapter, count label, page number and empty view are updated in turn.
 * startOffset records the outcome: 3 when another page may follow, 1 when not, and 2 on a network
 * error.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;

import okhttp3.Call;

class MyDynamicsResponseCallback extends HttpCallback {
    final MyDynamicsActivity activity;
    final boolean isRefresh;

    MyDynamicsResponseCallback(MyDynamicsActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuc(String str) {
        if (isRefresh && activity.dynamicsList != null)
            activity.dynamicsList.clear();
        ConversationBean conversationBean = (ConversationBean) JsonUtil.fromJsonType(str, new MyDynamicsTypeToken(this).getType());
        // scrollY holds the server's total count, which the count label below shows.
        activity.scrollY = conversationBean.getTotal();
        activity.dynamicsList.addAll(conversationBean.getResult());
        if (isRefresh) {
            activity.mHzlv.resetLoadStateAndRefresh();
        } else {
            activity.mHzlv.resetLoadState();
        }
        activity.adapter.notifyDataSetChanged();
        // The label is written on the first page or whenever the total is nonzero, so a later page
        // that reports 0 leaves an existing count in place.
        if (activity.pageNum == 1 || activity.scrollY != 0)
            activity.commentNumView.setText("全部动态（" + activity.scrollY + "）");
        if (activity.dynamicsList == null || activity.dynamicsList.size() == 0) {
            activity.commentNumView.setVisibility(View.GONE);
        }

        // 还有下一页时页码加一，否则列表为空时取消加载更多
        if (HttpUtil.isPageValid(activity.pageNum, activity.pageSize, activity.dynamicsList)) {
            activity.pageNum++;
            activity.startOffset = 3;
        } else {
            if (activity.dynamicsList.size() == 0) {
                // Removing the load-more listener on an empty list stops the footer from
                // requesting more pages; a pull-to-refresh re-attaches it through message 0.
                activity.mHzlv.setOnListLoadMoreListener(null);
            }
            activity.startOffset = 1;
        }
        if (activity.dynamicsList.size() != 0) {
            activity.mHzlv.removeEmptyView();
        } else {
            activity.mHzlv.addEmptyView();
        }

    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.startOffset = 2;
    }
}
