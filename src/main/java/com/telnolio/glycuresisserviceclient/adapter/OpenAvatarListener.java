/*
 * Starts HomepageActivity for the comment at the bound index, passing its comment_user_id as
 * "user_id" and its role_type as "role_type". The comment is read from adapter.comments at click
 * time, not when the listener was made.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

/**
 * The commenter's avatar in a comment row: opens the commenter's homepage.
 */
class OpenAvatarListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int index;

    OpenAvatarListener(CommentAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, HomepageActivity.class);
        intent.putExtra("user_id", adapter.comments.get(index).getComment_user_id());
        intent.putExtra("role_type", adapter.comments.get(index).getRole_type());
        adapter.mContext.startActivity(intent);
    }
}
