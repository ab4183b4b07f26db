/*
 * Clickable span over the name of the earlier comment's author (before_comment). A tap opens that
 * author's HomepageActivity with user id and role, and the span paints in green_tab with no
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

class BeforeCommentUserSpan3 extends ClickableSpan {
    final ArticleCommentMeHolder adapter;
    final ArticleCommentMeBean.ResultBean bean;

    BeforeCommentUserSpan3(ArticleCommentMeHolder adapter, ArticleCommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getBefore_comment().getComment_user_info().getUser_id());
        // The role is read from before_comment, not from the bean itself, so it belongs to the
        // same user as the id above.
        intent.putExtra("role_type", bean.getBefore_comment().getRole_type());
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
