/*
 * Link span for the comment_user_id of a comment's first reply. Tapping it opens HomepageActivity
 * with that id as "user_id" and the reply's role_type as "role_type".
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class FirstReplyUserSpan extends ClickableSpan {

    final CommentAdapter adapter;
    final int position;

    FirstReplyUserSpan(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        // The comment is read from the adapter when clicked, so the comment at position needs at
        // least one reply, or get(0) throws.
        intent.putExtra("user_id", adapter.comments.get(position).getReply().get(0).getComment_user_id());
        intent.putExtra("role_type", adapter.comments.get(position).getReply().get(0).getRole_type());
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default styling is applied first and then replaced by the green_tab color with no
        // underline.
        super.updateDrawState(ds);
        ds.setColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
