/*
 * Click handler for a row's comment area. It opens CommentDetialActivity with the comment flag
 * set, for the conversation at the position captured when the row was bound.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class CommentClickListener3 implements View.OnClickListener {
    final ConversationAdapter2 adapter;
    final int position;

    CommentClickListener3(ConversationAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The switch has only a default branch, so every mode value takes the same path.
        switch (adapter.mode) {
            default:
                Intent intent = new Intent(adapter.context, CommentDetialActivity.class);
                // The position is fixed at bind time, but the lookup reads the adapter's list as
                // it is at click time.
                intent.putExtra("newsId", adapter.conversations.get(position).getNews_id());
                intent.putExtra("comment", true);
                intent.putExtra("from", CommentDetialActivity.FROM_COMMENT_DETAIL);
                adapter.context.startActivity(intent);
                break;
        }
    }
}
