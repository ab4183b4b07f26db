/*
 * Handles the reply to ArticleMyCommentFragment.loadComments. It parses the body into
 * ArticleMyCommentBean, clears the adapter on a refresh, appends the new results, advances pageNum
 * and stops the refresh spinner. A network error stops the spinner and pauses load-more.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.NetCallback;

import java.io.IOException;

import okhttp3.Call;

class MyCommentCallback extends NetCallback {
    final ArticleMyCommentFragment fragment;
    /**
     * True when the request restarted at page 1, so existing rows must be dropped before the new
     * page is added.
     */
    final boolean refresh;

    MyCommentCallback(ArticleMyCommentFragment articleMyCommentFragment, boolean z) {
        this.fragment = articleMyCommentFragment;
        this.refresh = z;
    }

    @Override
    public void onRawResponse(String response, int code) {
        ArticleMyCommentBean articleMyCommentBean = (ArticleMyCommentBean) JsonUtil.fromJsonType(response, new MyCommentTypeToken(this).getType());
        if (this.refresh) {
            this.fragment.adapter.clear();
        }
        this.fragment.adapter.addAll(articleMyCommentBean.getResult());
        this.fragment.pageNum = this.fragment.pageNum + 1;
        this.fragment.recyclerView.setRefreshing(false);
    }

    @Override
    public void onErr(Call call, IOException iOException) {
        this.fragment.recyclerView.setRefreshing(false);
        this.fragment.adapter.pauseMore();
    }
}
