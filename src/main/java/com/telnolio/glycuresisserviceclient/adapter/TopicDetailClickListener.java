/*
 * Opens TopicDetailActivity for the topic a dynamic belongs to, or LoginActivity when Worker
 * reports logged out. Only topic_id and topic_delete_status are sent as extras, so the topic
 * screen gets nothing about the row or its position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.TopicDetailActivity;

class TopicDetailClickListener implements View.OnClickListener {

    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    TopicDetailClickListener(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()) {
            owner.adapter.context.startActivity(new Intent(owner.adapter.context, LoginActivity.class));
        } else {
            Intent intent = new Intent(owner.adapter.context, TopicDetailActivity.class);
            intent.putExtra("topic_id",bean.getTopic_id());
            // The delete status is passed on as read from the bean; this listener does not check
            // it before opening the screen.
            intent.putExtra("topic_delete_status",bean.getTopic_delete_status());
            owner.adapter.context.startActivity(intent);
        }
    }
}
