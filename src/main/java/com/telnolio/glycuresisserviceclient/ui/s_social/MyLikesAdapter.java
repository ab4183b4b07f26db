/*
 * Adapter for the likes list of MyLikesActivity; each row is a MyLikesViewHolder built with the
 * activity's context.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.viewholder.MyLikesViewHolder;

//-----------------------------点赞列表adapter------------------------------------------
class MyLikesAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<MyLikesBean.ResultBean> {
    final MyLikesActivity activity;

    MyLikesAdapter(MyLikesActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder built with the same 1 and false
        // arguments.
        return new MyLikesViewHolder(parent, this.activity.context, 1, false);
    }
}
