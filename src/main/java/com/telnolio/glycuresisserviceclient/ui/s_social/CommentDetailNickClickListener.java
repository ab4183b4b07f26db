/*
 * Opens the commenter's homepage screen when the nickname is tapped. It passes the comment bean's
 * user id and role type as extras. The bean is fixed at construction, so each shown comment needs
 * its own listener.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;

class CommentDetailNickClickListener implements View.OnClickListener{

    final CommentDetialActivity activity;
    final CommentDetailBean.ResultBean bean;

    CommentDetailNickClickListener(CommentDetialActivity activity, CommentDetailBean.ResultBean bean){
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getUser_id());
        intent.putExtra("role_type", bean.getRole_type());
        activity.startActivity(intent);
    }
}
