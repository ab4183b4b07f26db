/*
 * Supplies the rows of the article list. Each new view holder is an ArticleListHolder built with
 * the fragment's activity and the fragment's adapter field. That field is read only when a row is
 * created, by which point setupAdapter has already assigned it.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.ArticleBean;
import com.telnolio.glycuresisserviceclient.viewholder.ArticleListHolder;

/**
 * 文章列表适配器
 */
class ArticleListAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleBean.ResultBean> {

    final ArticleListFragment fragment;

    ArticleListAdapter(final ArticleListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        com.jude.easyrecyclerview.adapter.BaseViewHolder holder;
        holder = new ArticleListHolder(parent, fragment.getActivity(), fragment.adapter);
        return holder;
    }
}
