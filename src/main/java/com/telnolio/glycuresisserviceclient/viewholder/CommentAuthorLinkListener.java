/*
 * On click, starts HomepageActivity for the current comment's writer, with user_id and role_type
 * read from the bean stored at construction.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class CommentAuthorLinkListener implements View.OnClickListener {
    final MyCommentViewHolder owner;
    final ArticleMyCommentBean.ResultBean bean;

    CommentAuthorLinkListener(MyCommentViewHolder myCommentViewHolder, ArticleMyCommentBean.ResultBean resultBean) {
        this.owner = myCommentViewHolder;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View v) {
        Intent me = new Intent(this.owner.context, HomepageActivity.class);
        me.putExtra("user_id", this.bean.getComment_user_id());
        // role_type goes with comment_user_id, while the replied-to user's role is role_type_ed,
        // which the span classes use.
        me.putExtra("role_type", this.bean.getRole_type());
        this.owner.context.startActivity(me);
    }
}
