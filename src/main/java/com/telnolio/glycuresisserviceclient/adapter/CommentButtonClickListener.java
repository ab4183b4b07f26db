/*
 * Handles the comment button on a search result post. A logged-out user goes to LoginActivity;
 * otherwise CommentDetialActivity opens for the post's news id with the comment extra set.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class CommentButtonClickListener implements View.OnClickListener {
    final SearchDynamicAdapter outer;
    final SearchFriendBean.ResultBean bean;

    CommentButtonClickListener(SearchDynamicAdapter outer, SearchFriendBean.ResultBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (Worker.getInstance().isLogout()){
            Intent intent2 = new Intent(outer.context, LoginActivity.class);
            outer.context.startActivity(intent2);
        }else{
            Intent intent1 = new Intent(outer.context, CommentDetialActivity.class);
            intent1.putExtra("newsId", bean.getNews_id());
            // CommentClickListener2 opens the same screen for the same news id but without this
            // boolean extra.
            intent1.putExtra("comment", true);
            outer.context.startActivity(intent1);
        }

    }
}
