/*
 * Applies one page of a user's posts to the homepage list. A refresh replaces the list and a
 * load-more appends; then the load state, total label, empty view and paging counters are updated.
 * pageOffset records the outcome: 3 after a page accepted by isPageValid, 1 otherwise, 2 on a
 * network error. HomepageRefreshCallback sends it as the handler message code on the next
 * load-more.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;

import okhttp3.Call;

class ConversationLoadCallback extends HttpCallback{


    final HomepageActivity activity;
    final boolean refresh;


    ConversationLoadCallback(HomepageActivity activity, boolean refresh){
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuc(String result) {
        // The null check guards only clear(); addAll below still needs a non-null list.
        if (refresh && activity.conversations != null){
            activity.conversations.clear();
        }
        ConversationBean bean = JsonUtil.fromJsonType(result,new ConversationTypeToken(this).getType());
        activity.conversations.addAll(bean.getResult());
        if (refresh) {
            activity.mHzlv.resetLoadStateAndRefresh();
        } else {
            activity.mHzlv.resetLoadState();
        }
        // The total is shown on the first page, or whenever the server reports a non-zero total.
        // lastFirstVisible keeps the total shown, and the delete callback decrements it.
        if (activity.pageNum == 1 || bean.getTotal() != 0) {
            activity.lastFirstVisible = bean.getTotal();
            activity.commentNumView.setText("全部动态（" + activity.lastFirstVisible + "）");
        }
        // An empty list hides the total label even when a total was just written.
        if (activity.conversations == null || activity.conversations.size() == 0)
            activity.commentNumView.setVisibility(View.GONE);
        // Only a page accepted by isPageValid advances pageNum, e.g. from 2 to 3; otherwise
        // pageNum is left unchanged.
        if (HttpUtil.isPageValid(activity.pageNum, activity.pageSize, activity.conversations)) {
            activity.pageNum++;
            activity.pageOffset = 3;
        } else {
            activity.pageOffset = 1;
        }
        if (activity.conversations.size() != 0)
            activity.mHzlv.removeEmptyView();
        else
            activity.mHzlv.addEmptyView();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.pageOffset = 2;
    }
}
