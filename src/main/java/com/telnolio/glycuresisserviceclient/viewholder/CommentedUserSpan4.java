/*
 * Tappable span over the user that the current comment replies to. A tap opens HomepageActivity
 * with commented_user_id and role_type_ed, and the name is drawn in green_tab without an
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

class CommentedUserSpan4 extends ClickableSpan {
    final MyCommentViewHolder owner;
    final ArticleMyCommentBean.ResultBean bean;

    CommentedUserSpan4(MyCommentViewHolder myCommentViewHolder, ArticleMyCommentBean.ResultBean resultBean) {
        this.owner = myCommentViewHolder;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View view) {
        Intent me = new Intent(this.owner.context, HomepageActivity.class);
        // Unlike BeforeCommentedUserSpan4, this span reads the current comment's own fields, so it
        // does not need before_comment.
        me.putExtra("user_id", this.bean.getCommented_user_id());
        me.putExtra("role_type", this.bean.getRole_type_ed());
        this.owner.context.startActivity(me);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color and underline are set after super, so they replace the default link style.
        ds.setColor(this.owner.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
