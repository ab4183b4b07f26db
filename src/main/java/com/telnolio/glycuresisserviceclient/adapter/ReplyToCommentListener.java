package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The text of a comment: someone else's comment opens the input to reply to it; one's own comment
 * offers to delete it (the comment itself, reply index -1).
 */
class ReplyToCommentListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int index;

    ReplyToCommentListener(CommentAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ListCommentBean.ResultBean comment = adapter.comments.get(index);
        if (comment.getIs_self() == 0) {
            adapter.mainActivity.showCommentInput("回复" + comment.getNick_name() + ":",
                    comment.getNews_comment_id(), comment.getComment_user_id(), comment.getNews_comment_id());
            EventBus.getDefault().post(new FirstEvent("role_type_ed", comment.getRole_type()));
        } else {
            adapter.showReplyDialog(-1, index);
        }
    }
}
