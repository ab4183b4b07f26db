/*
 * Topic tap handler for a row. It opens TopicNoneActivity when the conversation's
 * topic_delete_status is 1, and otherwise opens TopicDetailActivity with the topic_id. The
 * conversation is read from the adapter's list at click time, using the position captured at bind
 * time.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.s_social.TopicDetailActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.TopicNoneActivity;

class TopicClickListener2 implements View.OnClickListener {
    final ConversationAdapter2 adapter;
    final int position;

    TopicClickListener2(ConversationAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only the value 1 takes the first branch. Any other status, including 0, opens the detail
        // screen.
        if(adapter.conversations.get(position).getTopic_delete_status() == 1) {
            Intent intent = new Intent(adapter.context, TopicNoneActivity.class);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, TopicDetailActivity.class);
            intent.putExtra("topic_id", adapter.conversations.get(position).getTopic_id());
            adapter.context.startActivity(intent);
        }
    }
}
