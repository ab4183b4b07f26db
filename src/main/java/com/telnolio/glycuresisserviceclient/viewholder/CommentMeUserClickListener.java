/*
 * Click listener that opens the homepage of the user who wrote a row's comment, sending user_id
 * and role_type extras read from the bean held since construction. A view that is rebound must get
 * a new listener to follow the new row.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class CommentMeUserClickListener implements View.OnClickListener {
    private final CommentMeHolder adapter;
    private final CommentMeBean.ResultBean bean;

    CommentMeUserClickListener(CommentMeHolder adapter, CommentMeBean.ResultBean bean) {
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
