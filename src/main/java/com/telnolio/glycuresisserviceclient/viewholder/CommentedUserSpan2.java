package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

/**
 * Span on the replied-to nickname in a reply's content.
 */
class CommentedUserSpan2 extends ClickableSpan {
    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    CommentedUserSpan2(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Opens the homepage of the user being replied to, using commented_user_id and
        // role_type_ed rather than the commenter's fields.
        Intent intent = new Intent(owner.context, HomepageActivity.class);
        intent.putExtra("user_id", comment.getCommented_user_id());
        intent.putExtra("role_type", comment.getRole_type_ed());
        owner.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor((owner.context.getResources().getColor(R.color.green_tab)));
        ds.setUnderlineText(false);
    }
}
