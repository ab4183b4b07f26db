/*
 * Lists the CommentMeBean results for the comment-me screen. Every row, whatever its view type,
 * gets a CommentMeHolder built with the parent and the activity's context rather than the
 * constructor's context argument.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.viewholder.CommentMeHolder;

class CommentMeAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<CommentMeBean.ResultBean>{

    final CommentMeActivity activity;
    CommentMeAdapter(CommentMeActivity activity, Context context){
        super(context);
        this.activity = activity;
    }
    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentMeHolder(parent,activity.context);
    }
}
