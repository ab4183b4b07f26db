/*
 * Opens the profile of the user that reply 0 answered, passing its commented_user_id and
 * role_type_ed to HomepageActivity. This matches CommentedUserLinkSpan; getView attaches it when
 * the two nicknames differ. The row is read by index when the span is tapped.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class ReplyTargetLinkSpan extends ClickableSpan {
    final CommentAdapter adapter;
    final int position;

    ReplyTargetLinkSpan(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        intent.putExtra("user_id", adapter.comments.get(position).getReply().get(0).getCommented_user_id());
        intent.putExtra("role_type", adapter.comments.get(position).getReply().get(0).getRole_type_ed());
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.mContext.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
