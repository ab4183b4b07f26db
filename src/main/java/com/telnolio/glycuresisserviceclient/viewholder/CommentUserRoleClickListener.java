/*
 * Click listener whose body matches CommentUserClickListener line for line. It builds a
 * HomepageActivity Intent from the holder's context and the bean's comment user id.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

/**
 * Opens the comment author's homepage. Like CommentUserClickListener, the role goes out under
 * the key "role_type".
 */
class CommentUserRoleClickListener implements View.OnClickListener {
    final ArticleCommentMeHolder adapter;
    final ArticleCommentMeBean.ResultBean bean;

    CommentUserRoleClickListener(ArticleCommentMeHolder adapter, ArticleCommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent iconIntent = new Intent(adapter.context, HomepageActivity.class);
        // The extras are read from the bean only when the click happens, so any change made to the
        // bean after binding shows up in the Intent.
        iconIntent.putExtra("user_id", bean.getComment_user_id());
        iconIntent.putExtra("role_type", bean.getRole_type());
        adapter.context.startActivity(iconIntent);
    }
}
