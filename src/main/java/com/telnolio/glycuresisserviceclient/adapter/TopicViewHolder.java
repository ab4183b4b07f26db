/*
 * Binds one topic into a selection row: the title wrapped in hash marks, a color and a checkbox
 * that follow the topic's select flag, and a click handler holding this holder and topic. The
 * holder keeps its adapter so the handler can reach the selection state and the host activity.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;

class TopicViewHolder extends TopicSelectAdapter.SelectTopicViewHolder {
    final TopicSelectAdapter adapter;

    TopicViewHolder(TopicSelectAdapter adapter, ViewGroup parent) {
        super(parent);
        this.adapter = adapter;
    }

    @Override
    public void setData(TopicsListBean.ResultBean topic) {
        bindTopic(topic);
    }

    /**
     * super.setData runs first so the base holder still records the bound item.
     */
    public void bindTopic(TopicsListBean.ResultBean topic) {
        super.setData(topic);
        titleView.setText("#" + topic.getTitle() + "#");
        if (topic.isSelect()) {
            titleView.setTextColor(getContext().getResources().getColor(R.color.green_05d380));
        } else {
            titleView.setTextColor(getContext().getResources().getColor(R.color.black_313131));
        }
        // The checkbox only reflects the flag; a tap on the row changes the selection.
        checkBox.setChecked(topic.isSelect());
        // A new listener is made on each bind, so a recycled row always acts on its current topic.
        itemView.setOnClickListener(new TopicItemClickListener(this, topic));
    }
}
