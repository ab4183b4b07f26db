/*
 * Parses a comment-list response for CommentAdapter and moves a comment whose news_comment_id
 * equals the adapter's highlightCommentId to the front of the adapter's list. It then appends the
 * remaining comments, refreshes the list and hides loading.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

class CommentListCallback2 extends HttpCallback {

    final CommentAdapter adapter;

    CommentListCallback2(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuc(String result) {
        try {
            ListCommentBean temp = new Gson().fromJson(result, new CommentListTypeToken(this).getType());
            List<ListCommentBean.ResultBean> comments = temp.getResult();
            for (int i = 0; i < comments.size(); i++) {
                ListCommentBean.ResultBean resultBean = comments.get(i);
                int newsCommentId = resultBean.getNews_comment_id();
                if (adapter.highlightCommentId == newsCommentId) {
                    // This inserts at index 0 of the whole adapter list, ahead of comments loaded
                    // earlier. For example, with highlight 7 and result ids 5, 7, 9, comment 7
                    // goes first and 5, 9 are appended after the existing entries.
                    adapter.comments.add(0, resultBean);
                    comments.remove(i);
                }
            }
            adapter.comments.addAll(comments);
            adapter.notifyDataSetChanged();
            adapter.hideLoading();
        } catch (Exception e) {
            // Malformed JSON or a missing result list ends up here, so loading is hidden but the
            // list is not refreshed.
            e.printStackTrace();
            adapter.hideLoading();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        adapter.notifyDataSetChanged();
        adapter.hideLoading();
    }
}
