/*
 * Clickable span on the second name in a quoted reply line, the user whom the quoted reply
 * answered. Tapping it opens that user's HomepageActivity, and the span draws green with no
 * underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class BeforeCommentedUserSpan2 extends ClickableSpan {
    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    BeforeCommentedUserSpan2(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Uses commented_user_info and role_type_ed, the answered user, rather than
        // comment_user_info and role_type. This makes it target the other name than
        // BeforeCommentReplyUserSpan on the same line.
        Intent intent = new Intent(owner.context, HomepageActivity.class);
        intent.putExtra("user_id", comment.getBefore_comment().getCommented_user_info().getUser_id());
        intent.putExtra("role_type", comment.getBefore_comment().getRole_type_ed());
        owner.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overrides only the color and underline after the default styling from super.
        super.updateDrawState(ds);
        ds.setColor((owner.context.getResources().getColor(R.color.green_tab)));
        ds.setUnderlineText(false);
    }
}
