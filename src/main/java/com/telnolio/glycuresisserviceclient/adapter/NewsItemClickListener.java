/*
 * Listens to a post's expandable text in the search results. It stores each expand state change in
 * the post bean and, on expand, opens the post's comment detail, or LoginActivity for a logged-out
 * user.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;

import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.ExpandOrCollapseTextView;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class NewsItemClickListener implements ExpandOrCollapseTextView.OnExpandStateListener {
    final SearchDynamicAdapter outer;
    final SearchFriendBean.ResultBean bean;

    NewsItemClickListener(SearchDynamicAdapter outer, SearchFriendBean.ResultBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    /**
     * Keeping the status on the bean lets a rebound row show the same expand state.
     */
    @Override
    public void onStatusChanged(int status) {
        bean.setTextStatus(status);
    }

    /**
     * Expanding opens the detail screen instead of only showing more text in place; no comment
     * extra is sent.
     */
    @Override
    public void onExpand() {
        if (Worker.getInstance().isLogout()){
            Intent intent2 = new Intent(outer.context, LoginActivity.class);
            outer.context.startActivity(intent2);
        }else{
            Intent intent1 = new Intent(outer.context, CommentDetialActivity.class);
            intent1.putExtra("newsId", bean.getNews_id());
            outer.context.startActivity(intent1);
        }

    }
}
