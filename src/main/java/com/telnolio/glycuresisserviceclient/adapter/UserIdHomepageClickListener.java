/*
 * Opens HomepageActivity for the row's user_id, or LoginActivity when Worker reports logged out.
 * It puts the same user_id and role_type extras as UserHomepageClickListener, only in the opposite
 * order, which does not change the resulting intent.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class UserIdHomepageClickListener implements View.OnClickListener {

    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    UserIdHomepageClickListener(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()) {
            owner.adapter.context.startActivity(new Intent(owner.adapter.context, LoginActivity.class));
        } else {
            Intent intent = new Intent(owner.adapter.context, HomepageActivity.class);
            // The bean is the one captured at construction, so the target user is fixed when the
            // listener is made, not when it is tapped.
            intent.putExtra("user_id",bean.getUser_id());
            intent.putExtra("role_type",bean.getRole_type());
            LogUtil.info("----"+bean.getUser_id());
            owner.adapter.context.startActivity(intent);
        }

    }
}
