package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The text of the second reply shown under a comment: someone else's reply opens the input to answer
 * it (under the same parent comment); one's own reply offers to delete it.
 */
class ReplyToSecondReplyListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int index;

    ReplyToSecondReplyListener(CommentAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ListCommentBean.ResultBean comment = adapter.comments.get(index);
        ListCommentBean.ResultBean.ReplyBean reply = comment.getReply().get(1);
        if (reply.getIs_self() == 0) {
            adapter.mainActivity.showCommentInput("回复" + reply.getComment_nick() + ":",
                    comment.getNews_comment_id(), reply.getComment_user_id(), reply.getNews_comment_id());
            EventBus.getDefault().post(new FirstEvent("role_type_ed", reply.getRole_type()));
        } else {
            adapter.showReplyDialog(1, index);
        }
    }
}
