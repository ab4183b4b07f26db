/*
 * Opens HomepageActivity for the user of a dynamic row, or LoginActivity when Worker reports
 * logged out. role_type and user_id come from the row's bean, and the id is logged before
 * starting.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class UserHomepageClickListener implements View.OnClickListener {

    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    UserHomepageClickListener(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()) {
            owner.adapter.context.startActivity(new Intent(owner.adapter.context, LoginActivity.class));
        } else {
            Intent intent = new Intent(owner.adapter.context, HomepageActivity.class);
            // role_type here is the row's getRole_type, whereas AtUserClickSpan puts a mentioned
            // user's getRole_type_ed under the same key.
            intent.putExtra("role_type",bean.getRole_type());
            intent.putExtra("user_id",bean.getUser_id());
            LogUtil.info("----"+bean.getUser_id());
            owner.adapter.context.startActivity(intent);
        }

    }
}
