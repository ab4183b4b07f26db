/*
 * Opens CommentDetialActivity for one dynamic on tap, or LoginActivity when Worker reports logged
 * out. Its extras match CommentClickListener's except that no comment flag is sent, and it logs
 * the news id before starting.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class ReplyDetailClickListener implements View.OnClickListener {

    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    ReplyDetailClickListener(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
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
            // Read from the holder at tap time, so the value follows the row the holder shows at
            // that moment.
            intent.putExtra("position",owner.getDataPosition());
            intent.putExtra("newsId",bean.getNews_id());
            intent.putExtra("role_type_ed",bean.getRole_type());
            LogUtil.info( "==============="+bean.getNews_id());
            intent.putExtra("from", CommentDetialActivity.FROM_COMMENT_DETAIL);
            // Started from the holder's context, while the login branch above uses the adapter's
            // context.
            owner.getContext().startActivity(intent);
        }
    }
}
