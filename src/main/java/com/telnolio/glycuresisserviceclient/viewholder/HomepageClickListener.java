/*
 * Opens HomepageActivity when the commenter's avatar is tapped. The comment's comment_user_id goes
 * out as "user_id" and the bean's role_type as "role_type". The holder supplies the Context.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class HomepageClickListener implements View.OnClickListener {
    final CommentMeHolder holder;
    final CommentMeBean.ResultBean bean;

    HomepageClickListener(CommentMeHolder holder, CommentMeBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getComment_user_id());
        intent.putExtra("role_type", bean.getRole_type());
        holder.context.startActivity(intent);
    }
}
