package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.viewholder.AiteListHolder;

class AiteAdapter extends com.jude.easyrecyclerview.a.i<AtMeBean.ResultBean> {
    private final AiteActivity activity;

    AiteAdapter(AiteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
        return new AiteListHolder(parent, activity.context);
    }
}
