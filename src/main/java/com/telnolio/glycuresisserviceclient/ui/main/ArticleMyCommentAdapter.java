/*
 * Binds the fragment's list of comment result items to rows: the EasyRecyclerView array adapter
 * holds the data, and each row gets a MyCommentViewHolder built in OnCreateViewHolder.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.viewholder.MyCommentViewHolder;

class ArticleMyCommentAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleMyCommentBean.ResultBean> {
    final ArticleMyCommentFragment fragment;

    ArticleMyCommentAdapter(ArticleMyCommentFragment articleMyCommentFragment, Context context) {
        super(context);
        this.fragment = articleMyCommentFragment;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCommentViewHolder(parent, getContext());
    }
}
