/*
 * Opens CommentDetialActivity for the bound post when its comment area is tapped. The extras are
 * the news id as "newsId", "comment" set to true, "from" set to 400, and the bean's role_type
 * under the key "role_type_ed".
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class CommentClickListener implements View.OnClickListener{
    final AiteListHolder holder;
    final AtMeBean.ResultBean bean;

    CommentClickListener(AiteListHolder holder, AtMeBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, CommentDetialActivity.class);
        intent.putExtra("newsId", bean.getNews_id());
        intent.putExtra("comment", true);
        intent.putExtra("from", 400);
        intent.putExtra("role_type_ed", bean.getRole_type());
        holder.context.startActivity(intent);
    }
}
