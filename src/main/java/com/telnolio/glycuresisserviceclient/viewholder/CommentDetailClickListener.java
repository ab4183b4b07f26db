/*
 * Click listener for the block showing the commented post, opening CommentDetialActivity for that
 * post and comment.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

/**
 * 动态点击跳转监听
 */
class CommentDetailClickListener implements View.OnClickListener {

    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    CommentDetailClickListener(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Sends the post's news_id and this comment's news_comment_id. The comment's role_type is
        // passed under the extra key role_type_ed, which is the key the target activity reads it
        // by.
        Intent intent = new Intent(owner.context, CommentDetialActivity.class);
        intent.putExtra("newsId", comment.getNews_id());
        intent.putExtra("role_type_ed", comment.getRole_type());
        intent.putExtra("news_comment_id", comment.getNews_comment_id());
        owner.context.startActivity(intent);
    }
}
