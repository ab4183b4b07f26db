/*
 * Makes one @-mentioned name in a news text clickable. A tap opens HomepageActivity for the
 * mention at position index in atJsonList, passing that entry's user_id and role_type_ed. When
 * drawn, the name uses the green_tab color and has no underline. The holder supplies the Context
 * for both the Intent and the color lookup.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

import java.util.List;

class AtUserClickableSpan extends ClickableSpan {
    final CommentMeHolder holder;
    final List atJsonList;
    final int index;

    AtUserClickableSpan(CommentMeHolder holder, List atJsonList, int index) {
        this.holder = holder;
        this.atJsonList = atJsonList;
        this.index = index;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        // The list is raw, so each element is cast to AtJsonBean. The entry is read from the list
        // at click time, not when the span was built.
        intent.putExtra("user_id", ((CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean) atJsonList.get(index)).getUser_id());
        intent.putExtra("role_type", ((CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean) atJsonList.get(index)).getRole_type_ed());
        holder.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super sets the default link look first. The color and underline are then overridden.
        ds.setColor(holder.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
