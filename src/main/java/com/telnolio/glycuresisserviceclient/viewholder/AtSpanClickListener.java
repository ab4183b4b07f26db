/*
 * Makes one nickname occurrence in the post text tappable and draws it in green_tab without an
 * underline. On a tap it looks up the at_json entry at its index and opens HomepageActivity with
 * that entry's user id and role_type_ed as extras.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

import java.util.List;

class AtSpanClickListener extends ClickableSpan {
    final AiteListHolder holder;
    /**
     * Raw list; every element must be an AtJsonBean, because onClick casts the entry at index.
     */
    final List atList;
    final int index;

    AtSpanClickListener(AiteListHolder holder, List atList, int index) {
        this.holder = holder;
        this.atList = atList;
        this.index = index;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        intent.putExtra("user_id", ((AtMeBean.ResultBean.NewsInfoBean.AtJsonBean) atList.get(index)).getUser_id());
        intent.putExtra("role_type", ((AtMeBean.ResultBean.NewsInfoBean.AtJsonBean) atList.get(index)).getRole_type_ed());
        holder.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the default link styling first, and the colour and underline
        // settings below then override it.
        super.updateDrawState(ds);
        ds.setColor(holder.context.getResources().getColor(
                R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
