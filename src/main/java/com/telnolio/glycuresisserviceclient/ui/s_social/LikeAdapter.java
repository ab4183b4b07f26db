/*
 * Feeds MyLikesBean.ResultBean rows into LikeMineActivity's list. List storage and load-more
 * footer states come from EasyRecyclerView's RecyclerArrayAdapter, and this subclass only creates
 * row holders.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.viewholder.MyLikesViewHolder;

class LikeAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<MyLikesBean.ResultBean> {

    /**
     * The Activity.
     */
    final LikeMineActivity activity;

    /**
     * Instantiates a new Like adapter.
     *
     * @param activity the activity
     * @param c        the context
     */
    LikeAdapter(LikeMineActivity activity, Context c) {
        super(c);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a MyLikesViewHolder, built with the activity's context and the
        // fixed arguments 2 and true.
        return new MyLikesViewHolder(parent, activity.context, 2, true);
    }
}
