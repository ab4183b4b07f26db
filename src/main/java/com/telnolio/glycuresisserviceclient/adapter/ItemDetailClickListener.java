/*
 * Row click handler that opens CommentDetialActivity for the conversation at the bound position.
 * It does not send the comment flag that the comment area and text expansion send. The mode switch
 * has only a default branch, so every mode takes this path.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.s_social.CommentDetialActivity;

class ItemDetailClickListener implements View.OnClickListener {
    final ConversationAdapter2 adapter;
    final int position;

    ItemDetailClickListener(ConversationAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (adapter.mode) {
            default:
                Intent intent = new Intent(adapter.context, CommentDetialActivity.class);
                intent.putExtra("newsId", adapter.conversations.get(position).getNews_id());
                intent.putExtra("from", CommentDetialActivity.FROM_COMMENT_DETAIL);
                adapter.context.startActivity(intent);
                break;
        }
    }
}
