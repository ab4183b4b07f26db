package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

/**
 * The like area of a comment row: toggles the like of that comment.
 */
class LikeClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int index;
    final CommentAdapter.ViewHolder holder;

    LikeClickListener(CommentAdapter adapter, int index, CommentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.likeComment(holder, index);
    }
}
