/*
 * Clickable span on the quoted comment's author name, used when the quoted item is itself a reply.
 * Tapping it opens HomepageActivity for that author, and the span draws green with no underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class BeforeCommentReplyUserSpan extends ClickableSpan {
    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    BeforeCommentReplyUserSpan(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // The id and role are read from before_comment at tap time, so the bean must still hold
        // before_comment and its comment_user_info then. The view holder attaches this span only
        // when comment_user_info is non-null.
        Intent intent = new Intent(owner.context, HomepageActivity.class);
        intent.putExtra("user_id", comment.getBefore_comment().getComment_user_info().getUser_id());
        intent.putExtra("role_type", comment.getBefore_comment().getRole_type());
        owner.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first. The two lines below then replace its color
        // with green_tab and turn off the underline.
        super.updateDrawState(ds);
        ds.setColor((owner.context.getResources().getColor(R.color.green_tab)));
        ds.setUnderlineText(false);
    }
}
