/*
 * Makes the name of the earlier comment's author clickable in an article-comment row. Tapping it
 * opens HomepageActivity for that user. Drawing shows the name in the green_tab color with no
 * underline. Both the click and the draw read the context from the holder each time, so the
 * holder's context must be set before the span is shown or tapped.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class ArticleCommentUserSpan extends ClickableSpan {
    final ArticleCommentMeHolder holder;
    final ArticleCommentMeBean.ResultBean bean;

    ArticleCommentUserSpan(ArticleCommentMeHolder holder, ArticleCommentMeBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        // Both extras are read from getBefore_comment() when tapped, not when the span is built.
        // They therefore reflect the bean's state at the moment of the click.
        intent.putExtra("user_id", bean.getBefore_comment().getComment_user_info().getUser_id());
        intent.putExtra("role_type", bean.getBefore_comment().getRole_type());
        holder.context.startActivity(intent);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base styling is applied first, and then the color and underline are overridden.
        // Reversing the order would let the base link style replace them.
        super.updateDrawState(ds);
        ds.setColor(holder.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
