/*
 * Clickable span for the second reply of a comment. On tap it opens HomepageActivity, sending the
 * reply's comment_user_id as "user_id" and role_type as "role_type".
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class SecondReplyUserSpan extends ClickableSpan {

    final CommentAdapter adapter;
    final int position;

    SecondReplyUserSpan(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        // The lookup runs when clicked, so position must still point at a comment with at least
        // two replies.
        intent.putExtra("user_id", adapter.comments.get(position).getReply().get(1).getComment_user_id());
        intent.putExtra("role_type", adapter.comments.get(position).getReply().get(1).getRole_type());
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the default link paint first, then these two calls replace its color and
        // underline.
        super.updateDrawState(ds);
        ds.setColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
