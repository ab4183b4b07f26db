/*
 * Opens the comment detail screen for one dynamic when a comment control is tapped, or
 * LoginActivity when Worker reports logged out. Extras carry the adapter's conversationType, the
 * holder's data position, the news id and the row's role type, plus comment=true, from_circle=true
 * and FROM_COMMENT_DETAIL as the origin.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class CommentClickListener implements View.OnClickListener {
    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    CommentClickListener(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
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
            // getDataPosition is read at tap time, so it gives where the holder sits now, not
            // where it sat when the listener was made.
            intent.putExtra("position",owner.getDataPosition());
            intent.putExtra("newsId",bean.getNews_id());
            intent.putExtra("role_type_ed",bean.getRole_type());
            intent.putExtra("comment",true);
            intent.putExtra("from", CommentDetialActivity.FROM_COMMENT_DETAIL);
            owner.getContext().startActivity(intent);
        }
    }
}
