/*
 * Tappable span over the user that the earlier comment replied to. A tap opens HomepageActivity
 * with that user's id and role_type_ed from before_comment, and the name is drawn in green_tab
 * with no underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class BeforeCommentedUserSpan4 extends ClickableSpan {
    final MyCommentViewHolder owner;
    final ArticleMyCommentBean.ResultBean bean;

    BeforeCommentedUserSpan4(MyCommentViewHolder myCommentViewHolder, ArticleMyCommentBean.ResultBean resultBean) {
        this.owner = myCommentViewHolder;
        this.bean = resultBean;
    }

    @Override
    public void onClick(View view) {
        Intent me = new Intent(this.owner.context, HomepageActivity.class);
        // This span uses the commented user's info and role_type_ed, while the author spans use
        // the comment user info and role_type.
        me.putExtra("user_id", this.bean.getBefore_comment().getCommented_user_info().getUser_id());
        me.putExtra("role_type", this.bean.getBefore_comment().getRole_type_ed());
        this.owner.context.startActivity(me);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Uses the same green, no-underline style as the other user-name spans.
        ds.setColor(this.owner.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
