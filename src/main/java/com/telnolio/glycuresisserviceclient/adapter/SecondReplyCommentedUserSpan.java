/*
 * Clickable span tied to a comment's second reply. On tap it starts HomepageActivity for that
 * reply's commented_user_id, sent as "user_id", with role_type_ed sent as "role_type".
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class SecondReplyCommentedUserSpan extends ClickableSpan {

    final CommentAdapter adapter;
    final int position;

    SecondReplyCommentedUserSpan(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        // Index 1 means the comment must still hold two or more replies when the span is clicked,
        // or the lookup throws.
        intent.putExtra("user_id", adapter.comments.get(position).getReply().get(1).getCommented_user_id());
        intent.putExtra("role_type", adapter.comments.get(position).getReply().get(1).getRole_type_ed());
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Order matters here: the color and underline settings must follow super, or its defaults
        // would overwrite them.
        super.updateDrawState(ds);
        ds.setColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
