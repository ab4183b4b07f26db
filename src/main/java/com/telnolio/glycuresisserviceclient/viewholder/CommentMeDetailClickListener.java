/*
 * Click listener that opens the comment detail screen for one row, passing the article id, the
 * row's role type and its comment id as extras, all taken from the bean captured at construction.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class CommentMeDetailClickListener implements View.OnClickListener {
    private final CommentMeHolder adapter;
    private final CommentMeBean.ResultBean bean;

    CommentMeDetailClickListener(CommentMeHolder adapter, CommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CommentDetialActivity.class);
        intent.putExtra("newsId", bean.getNews_id());
        // The value from getRole_type() travels under the key "role_type_ed", not "role_type".
        intent.putExtra("role_type_ed", bean.getRole_type());
        intent.putExtra("news_comment_id", bean.getNews_comment_id());
        adapter.context.startActivity(intent);
    }
}
