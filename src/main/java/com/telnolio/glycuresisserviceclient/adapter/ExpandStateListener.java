/*
 * Reacts to the expandable post text of a conversation row. Each status change is stored in the
 * bean, and the holder reads it back on its next bind. A request to expand starts the login screen
 * when no user is signed in. Otherwise it opens the post's comment detail screen with the extras
 * that screen reads.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;

import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.ExpandOrCollapseTextView;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

    /**
     * 文字展开收起
     */
    class ExpandStateListener implements ExpandOrCollapseTextView.OnExpandStateListener {
        final ConversationItemHolder holder;
        final ConversationBean.ResultBean bean;

        ExpandStateListener(ConversationItemHolder conversationItemHolder, ConversationBean.ResultBean resultBean) {
            holder = conversationItemHolder;
            bean = resultBean;
        }

        @Override
        public void onStatusChanged(int status) {

            // Storing the status on the bean and not on the view keeps it with the post when the
            // row is recycled.
            bean.setText_status(status);
        }

        @Override
        public void onExpand() {
            if (Worker.getInstance().isLogout()) {
                // A tap while logged out starts login from the adapter's context and opens no
                // detail screen.
                holder.adapter.context.startActivity(new Intent(holder.adapter.context, LoginActivity.class));

            } else {

                // The detail screen receives the feed type, this holder's data position, the post id
                // and from = 600. It reads them back by these exact keys.
                Intent intent = new Intent(holder.adapter.context, CommentDetialActivity.class);
                intent.putExtra("from_circle", true);
                intent.putExtra("type", holder.adapter.conversationType);
                intent.putExtra("position", holder.getDataPosition());
                intent.putExtra("newsId", bean.getNews_id());
                intent.putExtra("from", CommentDetialActivity.FROM_COMMENT_DETAIL);
                holder.getContext().startActivity(intent);
            }

        }

    }
