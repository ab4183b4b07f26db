/*
 * Handles a tap on a topic row in TopicSelectAdapter. It moves the single selection mark to the
 * tapped item, refreshes the list, then returns the chosen topic to the calling screen.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.AddDynamicActivity;

class TopicItemClickListener implements View.OnClickListener {
    final TopicViewHolder holder;
    final TopicsListBean.ResultBean topic;

    TopicItemClickListener(TopicViewHolder holder, TopicsListBean.ResultBean topic) {
        this.holder = holder;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // getDataPosition gives the index into the adapter's data list, which is the same index
        // getAllData uses.
        int index = holder.getDataPosition();
        // Example: with item 2 selected, a tap on item 5 marks 5, clears 2 and stores 5. A tap on
        // the selected item changes nothing here.
        if (holder.adapter.selectedPosition != index) {
            holder.adapter.getAllData().get(index).setSelect(true);
            // -1 means no item was selected, so there is no old mark to clear.
            if (holder.adapter.selectedPosition != -1) {
                holder.adapter.getAllData().get(holder.adapter.selectedPosition).setSelect(false);
            }
            holder.adapter.selectedPosition = index;
            // Rebinds every row so both the old and the new row redraw their color and checkbox.
            holder.adapter.notifyDataSetChanged();
        }
        // The adapter's context must be an AppCompatActivity, or these casts throw. The title and topic id return
        // under RESULT_CONVERSATION and the screen closes, even if the topic was already selected.
        Intent intent = ((AppCompatActivity) holder.adapter.context).getIntent();
        // The intent that launched the activity is reused, so any extras it already had go back
        // with the result.
        intent.putExtra("conversation", topic.getTitle());
        intent.putExtra("topic_id", topic.getTopic_id());
        ((AppCompatActivity) holder.adapter.context).setResult(AddDynamicActivity.RESULT_CONVERSATION, intent);
        ((AppCompatActivity) holder.adapter.context).finish();
    }
}
