/*
 * Lists FeedBackListBean.ResultBean items for MyFeedbackActivity using EasyRecyclerView's
 * RecyclerArrayAdapter, creating a FeedBackViewHolder for each row.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.FeedBackListBean;
import com.telnolio.glycuresisserviceclient.viewholder.FeedBackViewHolder;

class MyFeedbackAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<FeedBackListBean.ResultBean> {
    final MyFeedbackActivity activity;

    MyFeedbackAdapter(MyFeedbackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives activity.adapter rather than this instance, so that field must
        // already be set when rows are created.
        return new FeedBackViewHolder(parent,activity.adapter);
    }
}
