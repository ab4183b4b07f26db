/*
 * Click listener for a comment's avatar that opens the commenter's HomepageActivity.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

/**
 * 评论人头像跳转监听
 */
class CommentAvatarClickListener implements View.OnClickListener {

    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    CommentAvatarClickListener(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Takes the id from the bean's own comment_user_id and role_type fields, not from
        // comment_user_info. The tap works even where only these flat fields are set.
        Intent intent = new Intent(owner.context, HomepageActivity.class);
        intent.putExtra("user_id",comment.getComment_user_id());
        intent.putExtra("role_type",comment.getRole_type());
        owner.context.startActivity(intent);
    }
}
