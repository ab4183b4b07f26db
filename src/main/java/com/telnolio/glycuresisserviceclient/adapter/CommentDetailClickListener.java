/*
 * Opens CommentDetialActivity for one dynamic on tap, or LoginActivity when Worker reports logged
 * out. It sends the same extras as CommentClickListener except role_type_ed and the comment flag,
 * so the detail screen gets neither of those from this intent.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class CommentDetailClickListener implements View.OnClickListener {

    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    CommentDetailClickListener(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()) {
            owner.adapter.context.startActivity(new Intent(owner.adapter.context, LoginActivity.class));
        } else {
            Intent intent = new Intent(owner.adapter.context, CommentDetialActivity.class);
            intent.putExtra("from_circle",true);
            intent.putExtra("type",owner.adapter.conversationType);
            // Position is read from the holder when tapped; it is not stored in the constructor.
            intent.putExtra("position",owner.getDataPosition());
            intent.putExtra("newsId",bean.getNews_id());
            intent.putExtra("from", CommentDetialActivity.FROM_COMMENT_DETAIL);
            owner.getContext().startActivity(intent);
        }
    }
}
