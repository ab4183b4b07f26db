/*
 * Makes one @-mentioned user in a liked post's text clickable, for MyLikesViewHolder. The span
 * keeps the whole mention list and an index, and looks up its entry only when tapped. It casts
 * that entry to AtJsonBean to get the user id and role type it passes to HomepageActivity. Drawing
 * uses green_tab with no underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

import java.util.List;

class AtUserSpan extends ClickableSpan {
    final MyLikesViewHolder holder;
    /**
     * This is a raw list whose elements must each be an AtJsonBean, or the casts in onClick throw.
     * The reference is stored as given.
     */
    final List atUsers;
    final int index;

    AtUserSpan(MyLikesViewHolder holder, List at_json, int index) {
        this.holder = holder;
        this.atUsers = at_json;
        this.index = index;

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(holder.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        // index must be within the list's bounds at click time. Because the list is read when
        // tapped, changes made after construction change which user is opened.
        intent.putExtra("user_id", ((MyLikesBean.ResultBean.NewsInfoBean.AtJsonBean) atUsers.get(index)).getUser_id());
        intent.putExtra("role_type", ((MyLikesBean.ResultBean.NewsInfoBean.AtJsonBean) atUsers.get(index)).getRole_type_ed());
        holder.context.startActivity(intent);

    }
}
