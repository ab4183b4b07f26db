package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.i;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.viewholder.AttentionHolder;

class AttentionListAdapter extends i<AttentionBean.ResultBean> {
    final ByAttentionActivity activity;

    AttentionListAdapter(ByAttentionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public a_2 d(ViewGroup parent, int viewType) {
        return new AttentionHolder(parent, activity.context, activity.adapter, activity.followedUserId);
    }
}
