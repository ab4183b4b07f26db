/*
 * Clickable span over the name of the user a comment replies to. Tapping it opens HomepageActivity
 * with the bean's commented_user_id and role_type_ed, and the span draws in green_tab with no
 * underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class CommentedUserSpan3 extends ClickableSpan {
    final ArticleCommentMeHolder adapter;
    final ArticleCommentMeBean.ResultBean bean;

    CommentedUserSpan3(ArticleCommentMeHolder adapter, ArticleCommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getCommented_user_id());
        // The replied-to user's role also goes out under "role_type", so HomepageActivity reads
        // one key whichever user was tapped.
        intent.putExtra("role_type", bean.getRole_type_ed());
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
