/*
 * Handles the reply for ArticleCommentMeFragment. It parses the body into ArticleCommentMeBean and
 * appends the result items to the fragment's commentAdapter, clearing the adapter first when the
 * request was a refresh. Then it advances the fragment's pageNum and stops the refresh spinner.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.NetCallback;

import java.io.IOException;

import okhttp3.Call;

class CommentMeCallback extends NetCallback {
    final ArticleCommentMeFragment fragment;
    final boolean refresh;

    CommentMeCallback(ArticleCommentMeFragment articleCommentMeFragment, boolean z) {
        this.fragment = articleCommentMeFragment;
        this.refresh = z;
    }

    @Override
    public void onRawResponse(String response, int code) {
        // CommentMeTypeToken supplies the target type, so Gson knows which class to build.
        ArticleCommentMeBean articleCommentMeBean = (ArticleCommentMeBean) JsonUtil.fromJsonType(response, new CommentMeTypeToken(this).getType());
        if (this.refresh) {
            this.fragment.commentAdapter.clear();
        }
        this.fragment.commentAdapter.addAll(articleCommentMeBean.getResult());
        this.fragment.pageNum = this.fragment.pageNum + 1;
        this.fragment.commentList.setRefreshing(false);
    }

    @Override
    public void onErr(Call call, IOException iOException) {
        this.fragment.commentList.setRefreshing(false);
        // pauseMore stops load-more and brings up the adapter's error footer; pageNum is left
        // unchanged, so a retry asks for the same page.
        this.fragment.commentAdapter.pauseMore();
    }
}
