/*
 * A click handler that toggles following the author of the comment detail shown in
 * CommentDetialActivity. It sends a GET request to the focus endpoint and hands the reply to a
 * CommentRefreshCallback built around this listener.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class CommentFocusClickListener implements View.OnClickListener {
    final CommentDetialActivity activity;
    final CommentDetailBean bean;

    CommentFocusClickListener(CommentDetialActivity activity, CommentDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Map parms = new HashMap();
        // The user id and role type of the person to follow come from the activity's
        // commentDetail, while the current follow state comes from the bean given to the
        // constructor.
        parms.put("followed_user_id", "" + activity.commentDetail.getResult().getUser_id());
        parms.put("role_type", "2");
        parms.put("role_type_ed", activity.commentDetail.getResult().getRole_type() + "");
        // A focus status of 0 sends 1, and any other status sends 2. For example, status 0 gives
        // "1" and status 1 gives "2".
        parms.put("focus", (bean.getResult().getFocus_status() == 0 ? 1 : 2) + "");
        HttpUtil.getByMap("http://api.service.example/friend/dynamics/focus", parms, new CommentRefreshCallback(this));
    }
}
