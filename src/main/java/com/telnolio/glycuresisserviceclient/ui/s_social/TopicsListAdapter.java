/*
 * List adapter for TopicsListActivity, holding the TopicsListBean.ResultBean rows that
 * TopicsListLoadCallback adds. Each row view is a TopicViewHolder built with the activity's
 * context rather than the one passed to the constructor.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.viewholder.TopicViewHolder;

class TopicsListAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<TopicsListBean.ResultBean> {
    private final TopicsListActivity activity;

    TopicsListAdapter(TopicsListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(parent, activity.context);
    }
}
