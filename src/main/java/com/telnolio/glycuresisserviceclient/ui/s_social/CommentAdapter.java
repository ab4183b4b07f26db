/*
 * Feeds CommentListBean.ResultBean rows into MyCommentActivity's list. The item list, clear,
 * addAll and load-more footer states come from the EasyRecyclerView RecyclerArrayAdapter base
 * class, and this subclass only supplies the row holder.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.viewholder.CommentListViewHolder;

class CommentAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<CommentListBean.ResultBean> {

    /**
     * The Activity.
     */
    final MyCommentActivity activity;

    /**
     * Instantiates a new Comment adapter.
     *
     * @param activity the activity
     * @param context  the context
     */
    CommentAdapter(MyCommentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a CommentListViewHolder, built with the activity's context field.
        return new CommentListViewHolder(parent, activity.context);
    }
}
