/*
 * Adapter for the questionnaire list. Each QuestionnaireViewHolder it creates receives the owning
 * activity's context and userId, read at the moment that holder is created. The Context passed to
 * the constructor goes only to the base adapter.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireListBean;
import com.telnolio.glycuresisserviceclient.viewholder.QuestionnaireViewHolder;

class QuestionnaireAdapter extends RecyclerArrayAdapter<QuestionnaireListBean.ResultBean>{

    final QuestionnaireActivity activity;

    QuestionnaireAdapter(QuestionnaireActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionnaireViewHolder(parent, activity.context, activity.userId);
    }
}
