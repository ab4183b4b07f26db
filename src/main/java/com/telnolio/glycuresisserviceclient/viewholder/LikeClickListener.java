/*
 * Sends a like toggle for the bound post. is_like is sent as 0 when the bean's current state is 1,
 * and as 1 for any other state. The bean is not changed here; LikeResponseCallback flips it only
 * after the request succeeds.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class LikeClickListener implements View.OnClickListener{
    final AiteListHolder holder;
    final AtMeBean.ResultBean bean;

    LikeClickListener(AiteListHolder holder, AtMeBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Map map = new HashMap();
        map.put("nc_id", bean.getNews_id() + "");
        map.put("liked_user_id", bean.getAt_user_id() + "");
        map.put("role_type", "2");
        map.put("role_type_ed", bean.getRole_type() + "");
        map.put("type", "0");
        map.put("is_like", (bean.getNews_info().getIs_like() == 1 ? 0 : 1) + "");
        HttpUtil.getByMap("https://api.glucose-care.example/friend/dynamics/doLike", map, new LikeResponseCallback(this));
    }
}
