/*
 * Clickable span over the parent article's text. It opens ArticleDetailActivity only when the
 * bean's parent_comment_status is 1, sending the same four extras the article click listeners
 * send, and it draws in gray_313131 without an underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.encyclopedia.ArticleDetailActivity;

class ParentArticleLinkSpan extends ClickableSpan {
    final ArticleCommentMeHolder adapter;
    final ArticleCommentMeBean.ResultBean bean;

    ParentArticleLinkSpan(ArticleCommentMeHolder adapter, ArticleCommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        // Status 1 is the only case that does anything; any other value, such as 0, leaves the tap
        // with no effect.
        switch (bean.getParent_comment_status()) {
            case 1:
                Intent intent = new Intent(adapter.context, ArticleDetailActivity.class);
                // The ids go out as strings through concatenation, so the receiver reads them with
                // getStringExtra.
                intent.putExtra("articleId", bean.getArticleId() + "");
                intent.putExtra("imgUrl", bean.getArticle_info().getImage());
                intent.putExtra("titleStr", bean.getArticle_info().getTitle());
                intent.putExtra("classifyId", bean.getArticle_classification_id() + "");
                adapter.context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.gray_313131));
        ds.setUnderlineText(false);
    }
}
