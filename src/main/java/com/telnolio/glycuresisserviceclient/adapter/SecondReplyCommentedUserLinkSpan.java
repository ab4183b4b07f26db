/*
 * Link span for the commented user of a comment's second reply. Tapping it opens HomepageActivity
 * with commented_user_id as "user_id" and role_type_ed as "role_type".
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class SecondReplyCommentedUserLinkSpan extends ClickableSpan {

    final CommentAdapter adapter;
    final int position;

    SecondReplyCommentedUserLinkSpan(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        // The comment is read at click time, so the comment at position must have at least two
        // replies, or get(1) throws.
        intent.putExtra("user_id", adapter.comments.get(position).getReply().get(1).getCommented_user_id());
        intent.putExtra("role_type", adapter.comments.get(position).getReply().get(1).getRole_type_ed());
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super before the setters lets the green_tab color and disabled underline win
        // over the default link look.
        super.updateDrawState(ds);
        ds.setColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
