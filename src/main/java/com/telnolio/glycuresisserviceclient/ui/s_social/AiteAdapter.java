/*
 * Supplies the list adapter for AiteActivity, holding the AtMeBean.ResultBean rows that
 * AiteLoadCallback adds. Each row view is an AiteListHolder built with the activity's context
 * rather than the context passed to the constructor.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.viewholder.AiteListHolder;

class AiteAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<AtMeBean.ResultBean> {
    private final AiteActivity activity;

    AiteAdapter(AiteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AiteListHolder(parent, activity.context);
    }
}
