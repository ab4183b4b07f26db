/*
 * Makes the commenter's nick name clickable in a MyLikesViewHolder reply line, for rows that show
 * the liked post card. Tapping opens HomepageActivity with the comment author's id and the
 * comment's role type, both read from the bean at click time. Drawing uses green_tab with no
 * underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class NewsCommentUserSpan extends ClickableSpan {
    final MyLikesViewHolder holder;
    final MyLikesBean.ResultBean bean;

    NewsCommentUserSpan(MyLikesViewHolder holder, MyLikesBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        // Same extras and sources as CommentUserSpan, so both reply layouts open the same profile.
        intent.putExtra("user_id", bean.getComment_info().getComment_user_info().getId());
        intent.putExtra("role_type", bean.getComment_info().getRole_type());
        holder.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(holder.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
