/*
 * Click listener for a row's name that opens the homepage of that row's commenter, passing the
 * commenter's user id and role type. The bean is captured when the listener is built, so a
 * recycled view opens whichever row last attached it.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class CommentMeNameClickListener implements View.OnClickListener {
    private final CommentMeHolder adapter;
    private final CommentMeBean.ResultBean bean;

    CommentMeNameClickListener(CommentMeHolder adapter, CommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getComment_user_id());
        intent.putExtra("role_type", bean.getRole_type());
        adapter.context.startActivity(intent);
    }
}
