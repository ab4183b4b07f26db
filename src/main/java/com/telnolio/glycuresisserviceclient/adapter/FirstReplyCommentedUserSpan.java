/*
 * Link span for the commented user of a comment's first reply. Tapping it opens HomepageActivity
 * with that reply's commented_user_id as "user_id" and role_type_ed as "role_type".
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class FirstReplyCommentedUserSpan extends ClickableSpan {

    final CommentAdapter adapter;
    final int position;

    FirstReplyCommentedUserSpan(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        // The comment is looked up at click time, so position must still index a comment with at
        // least one reply, or get throws.
        intent.putExtra("user_id", adapter.comments.get(position).getReply().get(0).getCommented_user_id());
        intent.putExtra("role_type", adapter.comments.get(position).getReply().get(0).getRole_type_ed());
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so that the color and no-underline set below override its default link
        // styling.
        super.updateDrawState(ds);
        ds.setColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
