/*
 * List adapter for AttentionActivity rows. Each AttentionListHolder receives the activity's
 * context, adapter, followedUserId and attentionType, read from the activity at the moment the
 * holder is created.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.viewholder.AttentionListHolder;

class AttentionAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AttentionBean.ResultBean> {
    final AttentionActivity activity;

    AttentionAdapter(AttentionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionListHolder(parent, activity.context, activity.adapter, activity.followedUserId, activity.attentionType);
    }
}
