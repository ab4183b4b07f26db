/*
 * On click, copies nine fields of the comment at the bound index into Intent extras and starts
 * ReplyListsActivity from the adapter's context. Extras are keyed by plain strings, so the
 * receiver has to use exactly these spellings. The comment is fetched when the click happens, so
 * it reflects any in-place change made since the row was bound.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.ReplyListsActivity;

/**
 * "共N条回复 >>" of one comment row: opens all replies of that comment, passing the comment's data
 * and reply total so ReplyListsActivity can show the parent comment.
 */
class OpenReplyListListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int index;

    OpenReplyListListener(CommentAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ListCommentBean.ResultBean comment = adapter.comments.get(index);
        Intent intent = new Intent(adapter.mContext, ReplyListsActivity.class);
        intent.putExtra("newsCommentId", comment.getNews_comment_id());
        intent.putExtra("headUrl", comment.getHead_url());
        intent.putExtra("nick_name", comment.getNick_name());
        intent.putExtra("label", comment.getLabel());
        intent.putExtra("content", comment.getContent());
        // The reply count travels under "total", a key that differs from its field name reply_num.
        intent.putExtra("total", comment.getReply_num());
        intent.putExtra("role_type_ed", comment.getRole_type_ed());
        intent.putExtra("newsId", comment.getNews_id());
        intent.putExtra("comment_user_id", comment.getComment_user_id());
        adapter.mContext.startActivity(intent);
    }
}
