package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

/**
 * Opens the article commenter's homepage, with the role under the key "role_type". The bean is
 * fixed when the listener is built, so a click uses that row's data.
 */
class ArticleCommentUserClickListener implements View.OnClickListener {
    private final ArticleCommentMeHolder adapter;
    private final ArticleCommentMeBean.ResultBean bean;

    ArticleCommentUserClickListener(ArticleCommentMeHolder adapter, ArticleCommentMeBean.ResultBean bean) {

        this.adapter = adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getComment_user_id());
        intent.putExtra("role_type", bean.getRole_type());
        adapter.context.startActivity(intent);
    }
}
