/*
 * Opens CommentDetialActivity for a post's news id when the user is logged in; otherwise opens
 * LoginActivity. It sends no comment flag.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class CommentClickListener2 implements View.OnClickListener {
    final SearchDynamicAdapter outer;
    final SearchFriendBean.ResultBean bean;

    CommentClickListener2(SearchDynamicAdapter outer, SearchFriendBean.ResultBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()){
            Intent intent = new Intent(outer.context, LoginActivity.class);
            outer.context.startActivity(intent);
        }else{
            Intent intent1 = new Intent(outer.context, CommentDetialActivity.class);
            intent1.putExtra("newsId", bean.getNews_id());
            outer.context.startActivity(intent1);
        }

    }
}
