/*
 * Adapter for the new-friend list. Each row is an AttentionListHolder given the activity's
 * context, its adapter, followedUserId and 0.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.viewholder.AttentionListHolder;

class NewFriendAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AttentionBean.ResultBean> {
    final NewFriendActivity activity;

    NewFriendAdapter(NewFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the activity's adapter field rather than this, so it works on
        // whatever adapter the activity holds at creation time.
        return new AttentionListHolder(parent, this.activity.context,this.activity.adapter, this.activity.followedUserId, 0);
    }

}
