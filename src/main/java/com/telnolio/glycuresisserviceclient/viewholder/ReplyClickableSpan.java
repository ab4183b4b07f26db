/*
 * Makes the replied-to text in a nested reply clickable. A tap opens ReplyListsActivity with the
 * parent comment, the news item and its author, but only when parent_comment_status is 1. The text
 * is drawn in gray_313131 with no underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.ReplyListsActivity;

import java.io.Serializable;

class ReplyClickableSpan extends ClickableSpan {
    final CommentMeHolder holder;
    final CommentMeBean.ResultBean bean;

    ReplyClickableSpan(CommentMeHolder holder, CommentMeBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        // Statuses 0 and 2 ignore the tap, and so does any other value except 1.
        switch (bean.getParent_comment_status()) {
            case 0:
                break;
            case 1:
                Intent intent = new Intent(holder.context, ReplyListsActivity.class);
                intent.putExtra("add_time", bean.getAdd_time());
                // putExtra needs a Serializable, so the at_json list is cast. Its runtime type
                // must implement Serializable, or the cast throws.
                intent.putExtra("at_json", (Serializable) bean.getNews_info().getAt_json());
                // CommentMeHolder.REQUEST_FROM, which is 300, goes out as "from".
                intent.putExtra("from", CommentMeHolder.REQUEST_FROM);
                // parent_id goes out as newsCommentId. This comment's own news_comment_id is sent
                // separately below.
                intent.putExtra("newsCommentId", bean.getParent_id());
                intent.putExtra("headUrl", bean.getNews_info().getUser_info().getHead_url());
                intent.putExtra("nick_name", bean.getNews_info().getUser_info().getNick_name());
                intent.putExtra("label", bean.getNews_info().getUser_info().getLabel());
                intent.putExtra("content",bean.getNews_info().getNews());
                intent.putExtra("role_type_ed",bean.getRole_type_ed());
                intent.putExtra("newsId",bean.getNews_id());
                intent.putExtra("comment_user_id",bean.getComment_user_id());
                intent.putExtra("news_comment_id",bean.getNews_comment_id());
                holder.context.startActivity(intent);
                break;
            case 2:
                break;
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link style first. The color and underline are then overridden.
        super.updateDrawState(ds);
        ds.setColor(holder.context.getResources().getColor(R.color.gray_313131));
        ds.setUnderlineText(false);
    }
}
