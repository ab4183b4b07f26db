/*
 * Clickable span on the quoted content of a reply line. Tapping it opens ReplyListsActivity for
 * the parent comment's reply thread, but only when the parent comment's status is 1. The intent
 * carries the post's id, text, mentions and publisher details so the screen can show the post
 * header. It also carries the ids of the parent comment and of this comment.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.ReplyListsActivity;

import java.io.Serializable;

class ReplyListSpan extends ClickableSpan {
    private CommentListBean.ResultBean comment;
    private final CommentListViewHolder owner;

    ReplyListSpan(CommentListViewHolder owner, CommentListBean.ResultBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Only a parent_comment_status of 1 launches the activity. Any other status leaves the tap
        // with no effect.
        switch (comment.getParent_comment_status()) {
            case 1:
                Intent intent = new Intent(owner.context, ReplyListsActivity.class);
                intent.putExtra("add_time", comment.getAdd_time());
                // The at_json value must be Serializable at run time, or this cast throws
                // ClassCastException.
                intent.putExtra("at_json", (Serializable) comment.getNews_info().getAt_json());
                intent.putExtra("from", CommentListViewHolder.REPLY_REQUEST_FROM);
                // The parent_id of this reply becomes newsCommentId, so the list opens on the
                // comment this reply belongs to.
                intent.putExtra("newsCommentId", comment.getParent_id());
                // Reads news_info.user_info directly. The span is only reached in the holder's
                // branch where the post publisher's user_info is non-null.
                intent.putExtra("headUrl", comment.getNews_info().getUser_info().getHead_url());
                intent.putExtra("nick_name", comment.getNews_info().getUser_info().getNick_name());
                intent.putExtra("label", comment.getNews_info().getUser_info().getLabel());
                intent.putExtra("content", comment.getNews_info().getNews());
                intent.putExtra("role_type_ed", comment.getRole_type_ed());
                intent.putExtra("newsId", comment.getNews_id());
                // 当前评论的id
                intent.putExtra("news_comment_id", comment.getNews_comment_id());
                owner.context.startActivity(intent);
                break;
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Draws in gray_313131 rather than green, so the content looks like plain text while
        // staying clickable.
        ds.setColor((owner.context.getResources().getColor(R.color.gray_313131)));
        ds.setUnderlineText(false);
    }
}
