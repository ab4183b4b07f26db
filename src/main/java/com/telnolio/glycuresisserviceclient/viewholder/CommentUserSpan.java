/*
 * Makes the commenter's nick name clickable in a MyLikesViewHolder reply line, for rows whose
 * liked post has no user info. Tapping opens HomepageActivity with the comment author's id and the
 * comment's role type. Drawing uses green_tab and removes the underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class CommentUserSpan extends ClickableSpan{
    final MyLikesViewHolder holder;
    final MyLikesBean.ResultBean bean;

    CommentUserSpan(MyLikesViewHolder holder, MyLikesBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        // The id comes from the comment author via getId(), not from the user who gave the like.
        // The extras are read from the bean at click time.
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
