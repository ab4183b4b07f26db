package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

/**
 * 评论人名字跳转监听
 */
class CommentNameClickListener implements View.OnClickListener {

    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    /**
     * Bound to one comment. Clicking the commenter's name opens that commenter's homepage, with
     * the same extras as the avatar listener.
     */
    CommentNameClickListener(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The homepage is keyed by comment_user_id and role_type.
        Intent intent = new Intent(owner.context, HomepageActivity.class);
        intent.putExtra("user_id",comment.getComment_user_id());
        intent.putExtra("role_type",comment.getRole_type());
        owner.context.startActivity(intent);
    }
}
