/*
 * Opens HomepageActivity for the author of the current comment when the view it is set on is
 * clicked, passing comment_user_id and role_type.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class CommentAuthorAvatarListener implements View.OnClickListener {
    final MyCommentViewHolder owner;
    final ArticleMyCommentBean.ResultBean bean;

    CommentAuthorAvatarListener(MyCommentViewHolder myCommentViewHolder, ArticleMyCommentBean.ResultBean resultBean) {
        this.owner = myCommentViewHolder;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View v) {
        Intent me = new Intent(this.owner.context, HomepageActivity.class);
        // Both ids come straight from the bean and not from before_comment, so the target is
        // always the current comment's author.
        me.putExtra("user_id", this.bean.getComment_user_id());
        me.putExtra("role_type", this.bean.getRole_type());
        this.owner.context.startActivity(me);
    }
}
