/*
 * Sends a like toggle for one dynamic on tap, or opens LoginActivity when Worker reports logged
 * out. LikeCallback2 updates the bean and views only when the server accepts.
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

class LikeClickListener2 implements View.OnClickListener {

    final ConversationItemHolder owner;

    final ConversationBean.ResultBean bean;

    LikeClickListener2(ConversationItemHolder owner, ConversationBean.ResultBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()) {
            owner.adapter.context.startActivity(new Intent(owner.adapter.context, LoginActivity.class));
        } else {
            Map<String,String> map = new HashMap<>();
            map.put("nc_id",""+bean.getNews_id());
            map.put("liked_user_id",""+bean.getUser_id());
            map.put("role_type","2");
            map.put("role_type_ed",bean.getRole_type()+"");
            map.put("type","0");
            // is_like asks for the opposite of the current like_status: 1 when not liked, 0 when
            // liked. The bean is not changed here, only in LikeCallback2 after the response.
            map.put("is_like",(bean.getLike_status()==1?0:1)+"");
            HttpUtil.postByMap("https://api.health-service.example/friend/dynamics/doLike", map, new LikeCallback2(this));
        }
    }
}
