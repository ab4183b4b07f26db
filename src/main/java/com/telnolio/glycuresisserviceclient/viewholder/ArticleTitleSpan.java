/*
 * Styles the article title inside a comment's text. On a tap it opens ArticleDetailActivity for
 * that article, but only when the parent comment status is 1. The span is drawn in a fixed dark
 * gray with no underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.encyclopedia.ArticleDetailActivity;

class ArticleTitleSpan extends ClickableSpan {
    final MyCommentViewHolder owner;
    final ArticleMyCommentBean.ResultBean bean;

    ArticleTitleSpan(MyCommentViewHolder myCommentViewHolder, ArticleMyCommentBean.ResultBean resultBean) {
        this.owner = myCommentViewHolder;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View view) {
        // Status 1 is the only value that navigates, and any other status makes the tap do
        // nothing.
        switch (this.bean.getParent_comment_status()) {
            case 1:
                Intent intent = new Intent(this.owner.context, ArticleDetailActivity.class);
                // These extras match the other article-opening listeners: the ids as strings plus
                // the image and the title.
                intent.putExtra("articleId", this.bean.getArticleId() + "");
                intent.putExtra("imgUrl",this.bean.getArticle_info().getImage());
                intent.putExtra("titleStr",this.bean.getArticle_info().getTitle());
                intent.putExtra("classifyId",this.bean.getArticle_classification_id()+"");
                this.owner.context.startActivity(intent);
                return;
            default:
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link style first, and the lines below then override its color
        // and underline.
        super.updateDrawState(ds);
        ds.setColor(this.owner.context.getResources().getColor(R.color.gray_313131));
        ds.setUnderlineText(false);
    }
}
