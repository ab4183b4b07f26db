/*
 * Array adapter for the high/low patient list. Each row holder is a PatientViewHolder built from
 * the activity's context and its adapter field, both of which are read when the row is created.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.bean.PatientBack;
import com.telnolio.glycuresisserviceclient.viewholder.PatientViewHolder;

class PatientHighLowAdapter extends RecyclerArrayAdapter<PatientBack.ResultBean> {
    final PatientHighLowActivity activity;

    PatientHighLowAdapter(PatientHighLowActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PatientViewHolder(parent, activity.context, activity.adapter);
    }
}
