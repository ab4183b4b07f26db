/*
 * Click listener for a commenter's label badge, opening that commenter's HomepageActivity the same
 * way as the avatar and name listeners.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

/**
 * 评论人标签跳转监听
 */
class CommentJobClickListener implements View.OnClickListener {

    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    CommentJobClickListener(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The user_id and role_type extras come from the flat fields comment_user_id and role_type
        // of the bound comment.
        Intent intent = new Intent(owner.context, HomepageActivity.class);
        intent.putExtra("user_id",comment.getComment_user_id());
        intent.putExtra("role_type",comment.getRole_type());
        owner.context.startActivity(intent);
    }
}
