/*
 * Parses a comment-list response with Gson and feeds it to CommentFragment. A success appends the
 * parsed results to the fragment's comments list and refreshes its adapter, while a failure
 * empties that list.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class CommentListCallback extends HttpCallback {
    final CommentFragment commentFragment;

    CommentListCallback(CommentFragment commentFragment) {
        super();
        this.commentFragment = commentFragment;
    }

    @Override
    public void onSuc(String str) {
        Gson create = new Gson();
        ListCommentBean commentBean = (ListCommentBean) create.fromJson(str, new CommentListTypeToken(this).getType());
        // Results are appended, not replaced, so each successful call adds to what is already
        // shown.
        this.commentFragment.comments.addAll(commentBean.getResult());
        this.commentFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onErr(Call call, IOException iOException) {
        this.commentFragment.comments.clear();
        this.commentFragment.adapter.notifyDataSetChanged();
    }
}
