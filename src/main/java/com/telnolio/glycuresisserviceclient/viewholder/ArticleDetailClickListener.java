/*
 * Click handler whose body matches ArticleCommentClickListener: it starts ArticleDetailActivity
 * from the holder's context with the bean's article id, image, title and classification id.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.encyclopedia.ArticleDetailActivity;

class ArticleDetailClickListener implements View.OnClickListener {
    final ArticleCommentMeHolder adapter;
    final ArticleCommentMeBean.ResultBean bean;

    ArticleDetailClickListener(ArticleCommentMeHolder adapter, ArticleCommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
        intent.putExtra("articleId", bean.getArticleId() + "");
        // getArticle_info() is dereferenced twice on each click, so the bean must have its article
        // info set before the user taps.
        intent.putExtra("imgUrl", bean.getArticle_info().getImage());
        intent.putExtra("titleStr", bean.getArticle_info().getTitle());
        intent.putExtra("classifyId", bean.getArticle_classification_id() + "");
        adapter.context.startActivity(intent);
    }
}
