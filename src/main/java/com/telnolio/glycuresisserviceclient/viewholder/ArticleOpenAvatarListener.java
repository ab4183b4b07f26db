/*
 * Opens ArticleDetailActivity for the article that a comment belongs to. It passes the article's
 * id, image, title and classification id as extras and starts the activity from the holder's
 * context.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.encyclopedia.ArticleDetailActivity;

class ArticleOpenAvatarListener implements View.OnClickListener {
    final MyCommentViewHolder owner;
    final ArticleMyCommentBean.ResultBean bean;

    ArticleOpenAvatarListener(MyCommentViewHolder myCommentViewHolder, ArticleMyCommentBean.ResultBean resultBean) {
        this.owner = myCommentViewHolder;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.context, ArticleDetailActivity.class);
        // Joining the id with "" turns it into a string extra, so an id of 42 is sent as "42".
        // classifyId is built the same way.
        intent.putExtra("articleId", this.bean.getArticleId() + "");
        // getArticle_info() must return a non-null value here, or these calls throw.
        intent.putExtra("imgUrl",this.bean.getArticle_info().getImage());
        intent.putExtra("titleStr",this.bean.getArticle_info().getTitle());
        intent.putExtra("classifyId",this.bean.getArticle_classification_id()+"");
        this.owner.context.startActivity(intent);
    }
}
