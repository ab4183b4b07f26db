/*
 * Adapts ArticleCommentMeBean comment results to an easyrecyclerview list, building each row with
 * an ArticleCommentMeHolder; the fragment is kept in a field that is not read here.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.viewholder.ArticleCommentMeHolder;

class ArticleCommentAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleCommentMeBean.ResultBean> {

        final ArticleCommentMeFragment fragment;

        ArticleCommentAdapter(ArticleCommentMeFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets the same holder, so viewType is ignored; the holder is given
            // the adapter's own context.
            return new ArticleCommentMeHolder(parent, getContext());
        }
    }
