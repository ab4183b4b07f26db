/*
 * Link span for the comment_user_id of a comment's second reply. Tapping it opens HomepageActivity
 * with that id as "user_id" and role_type as "role_type".
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class SecondReplyUserLinkSpan extends ClickableSpan {

    final CommentAdapter adapter;
    final int position;

    SecondReplyUserLinkSpan(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        // The reply list is fetched at click time, and get(1) throws unless the comment at
        // position has at least two replies.
        intent.putExtra("user_id", adapter.comments.get(position).getReply().get(1).getComment_user_id());
        intent.putExtra("role_type", adapter.comments.get(position).getReply().get(1).getRole_type());
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The link is restyled after super runs, so the green_tab color and no underline replace
        // the default link styling.
        super.updateDrawState(ds);
        ds.setColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
