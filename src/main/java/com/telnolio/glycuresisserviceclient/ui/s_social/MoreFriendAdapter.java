/*
 * Feeds MoreFriendBean.ResultBean rows into MoreFriendsActivity's list. Item storage, clear,
 * addAll and the load-more footer states come from the RecyclerArrayAdapter base class, and this
 * subclass only supplies the holder.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.MoreFriendBean;
import com.telnolio.glycuresisserviceclient.viewholder.MoreFriendHolder;

class MoreFriendAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<MoreFriendBean.ResultBean> {

    /**
     * The Activity.
     */
    final MoreFriendsActivity activity;

    /**
     * Instantiates a new More friend adapter.
     *
     * @param activity the activity
     * @param context  the context
     */
    MoreFriendAdapter(MoreFriendsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a MoreFriendHolder, built with the activity's context field.
        return new MoreFriendHolder(parent, activity.context);
    }
}
