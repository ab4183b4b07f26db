package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Context;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.viewholder.MyCommentViewHolder;

/**
 * Adapter for the user's own comments. Every row uses MyCommentViewHolder.
 */
class ArticleMyCommentAdapter extends com.jude.easyrecyclerview.a.i<ArticleMyCommentBean.ResultBean> {
    final ArticleMyCommentFragment fragment;

    ArticleMyCommentAdapter(ArticleMyCommentFragment articleMyCommentFragment, Context context) {
        super(context);
        this.fragment = articleMyCommentFragment;
    }

    @Override
    public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
        return new MyCommentViewHolder(parent, p());
    }
}
