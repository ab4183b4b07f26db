/*
 * Listener for one row's expandable body text, created on each bind with that row's bean and
 * position. Status changes are stored in the bean. Expanding opens CommentDetialActivity with the
 * comment flag for the conversation at that position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.custom.ExpandOrCollapseTextView;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class ExpandStateListener2 implements ExpandOrCollapseTextView.OnExpandStateListener {
    final ConversationAdapter2 adapter;

    final ConversationBean.ResultBean bean;
    final int position;

    ExpandStateListener2(ConversationAdapter2 adapter, ConversationBean.ResultBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onStatusChanged(int status) {
        // Because the status lives in the bean, the next bind of this item passes it back through
        // setList, even into a different recycled view.
        bean.setText_status(status);
    }

    @Override
    public void onExpand() {
        // The mode switch has only a default branch, so every mode opens the same screen.
        switch (adapter.mode) {
            default:
                Intent intent = new Intent(adapter.context, CommentDetialActivity.class);
                intent.putExtra("newsId", adapter.conversations.get(position).getNews_id());
                intent.putExtra("comment", true);
                intent.putExtra("from", CommentDetialActivity.FROM_COMMENT_DETAIL);
                adapter.context.startActivity(intent);
                break;
        }
    }
}
