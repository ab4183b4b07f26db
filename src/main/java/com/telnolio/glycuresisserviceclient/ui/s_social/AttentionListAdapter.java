/*
 * A RecyclerArrayAdapter of AttentionBean.ResultBean rows whose holders are all AttentionHolder
 * instances, each built from state held by the owning ByAttentionActivity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.viewholder.AttentionHolder;

class AttentionListAdapter extends RecyclerArrayAdapter<AttentionBean.ResultBean> {
    final ByAttentionActivity activity;

    AttentionListAdapter(ByAttentionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type. The activity's context,
        // adapter and followedUserId are read each time a holder is created, not once in the
        // constructor.
        return new AttentionHolder(parent, activity.context, activity.adapter, activity.followedUserId);
    }
}
