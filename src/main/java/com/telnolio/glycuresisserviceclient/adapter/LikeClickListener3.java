/*
 * Sends a like or unlike request for a search result post when the like button is tapped; a
 * logged-out user is sent to LoginActivity. The reply is handled by LikeCallback3, which gets this
 * listener to reach the bean and view holder.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class LikeClickListener3 implements View.OnClickListener {
    final SearchDynamicAdapter outer;
    final SearchFriendBean.ResultBean bean;
    final SearchDynamicAdapter.SearchViewHolder viewHolder;

    LikeClickListener3(SearchDynamicAdapter outer, SearchFriendBean.ResultBean bean, SearchDynamicAdapter.SearchViewHolder viewHolder) {
        this.outer = outer;
        this.bean = bean;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()){
            outer.context.startActivity(new Intent(outer.context, LoginActivity.class));
        }else{
            // All values are sent as strings; role_type and type are fixed, and the rest come from
            // the post bean.
            Map<String, String> map = new HashMap<>();
            map.put("nc_id", "" + bean.getNews_id());
            map.put("liked_user_id", "" + bean.getUser_id());
            map.put("role_type", "2");
            map.put("role_type_ed", "" + bean.getRole_type());
            map.put("type", "0");
            // is_like asks for the opposite of the current status: 1 when not liked, 0 when liked.
            map.put("is_like", "" + (bean.getLike_status() == 1 ? 0 : 1));

            String url = "http://api.social-health.example/friend/dynamics/doLike";
            // The bean changes only in the callback, so taps made before a reply arrives send the
            // same is_like again.
            HttpUtil.postByMap(url, map, new LikeCallback3(this));
        }
    }
}
