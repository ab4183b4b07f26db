/*
 * Click handler for a row's like area. A logged-out user is sent to LoginActivity. Otherwise it
 * posts a like or unlike request for the conversation at the bound position, and LikeCallback4
 * applies the reply to the bean and holder captured here.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class LikeClickListener4 implements View.OnClickListener {
    final ConversationAdapter2 adapter;
    final int position;
    final ConversationBean.ResultBean bean;
    final ConversationAdapter2.ViewHolder holder;

    LikeClickListener4(ConversationAdapter2 adapter, int position, ConversationBean.ResultBean bean, ConversationAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()) {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            Map map = new HashMap<>();
            // Sends the conversation id, its author's user id and role type, a fixed role_type of
            // 2 and a fixed type of 0, all as strings.
            map.put("nc_id", adapter.conversations.get(position).getNews_id() + "");
            map.put("liked_user_id", adapter.conversations.get(position).getUser_id() + "");
            map.put("role_type", "2");
            map.put("role_type_ed", adapter.conversations.get(position).getRole_type() + "");
            map.put("type", "0");
            // Toggles the like state: sends 0 to unlike when already liked, else 1
            map.put("is_like", (adapter.conversations.get(position).getLike_status() == 1 ? 0 : 1) + "");
            // Nothing on screen changes here. The views are updated only by LikeCallback4 after a
            // reply.
            HttpUtil.postByMap("http://api.service.example/friend/dynamics/doLike", map, new LikeCallback4(this));
        }
    }
}
