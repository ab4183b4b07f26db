/*
 * Tappable span over the earlier comment's author. A tap opens that user's HomepageActivity with
 * user_id and role_type taken from before_comment, and the text is drawn in green_tab without an
 * underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class BeforeCommentAuthorSpan extends ClickableSpan {
    final MyCommentViewHolder owner;
    final ArticleMyCommentBean.ResultBean bean;

    BeforeCommentAuthorSpan(MyCommentViewHolder myCommentViewHolder, ArticleMyCommentBean.ResultBean resultBean) {
        this.owner = myCommentViewHolder;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View view) {
        Intent me = new Intent(this.owner.context, HomepageActivity.class);
        // user_id comes from the earlier comment's commenting user, not from the current comment's
        // author, and role_type comes from the same earlier comment.
        me.putExtra("user_id", this.bean.getBefore_comment().getComment_user_info().getUser_id());
        me.putExtra("role_type", this.bean.getBefore_comment().getRole_type());
        this.owner.context.startActivity(me);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Setting the color after super overrides the default link color.
        super.updateDrawState(ds);
        ds.setColor(this.owner.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
