/*
 * Opens a post's topic when its topic label is tapped. A topic with delete status 1 opens
 * TopicNoneActivity with no extras; any other status opens TopicDetailActivity with the topic id
 * and status.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.TopicDetailActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.TopicNoneActivity;

class TopicClickListener implements View.OnClickListener {
    final SearchDynamicAdapter outer;
    final SearchFriendBean.ResultBean bean;

    TopicClickListener(SearchDynamicAdapter outer, SearchFriendBean.ResultBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only the value 1 goes to the no-topic screen; any other value counts as a live topic.
        if(bean.getTopic_delete_status()==1){
            Intent intent=new Intent(outer.context, TopicNoneActivity.class);
            outer.context.startActivity(intent);
        }else {
            Intent intent = new Intent(outer.context, TopicDetailActivity.class);
            intent.putExtra("topic_id", bean.getTopic_id());
            intent.putExtra("topic_delete_status", bean.getTopic_delete_status());
            outer.context.startActivity(intent);
        }
    }
}
