package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MoreReplyBean;

class ReplyQuoteClickListener implements View.OnClickListener {
    final ReplyListsActivity activity;
    final MoreReplyBean bean;

    ReplyQuoteClickListener(ReplyListsActivity activity, MoreReplyBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Prefixes the input with the head comment's nickname. replyToPosition -1
        // aim the reply at the head comment.
        this.activity.focusInput("回复" + this.bean.getHead_comment().getNick_name() + "：");
        this.activity.replyToPosition = -1;
    }
}
