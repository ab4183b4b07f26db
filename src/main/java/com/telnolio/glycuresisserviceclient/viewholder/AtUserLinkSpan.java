/*
 * Clickable text span for an @-mentioned user. On tap it takes the entry at its fixed position in
 * a shared list and opens HomepageActivity for that user; it draws its text green, without an
 * underline.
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

class AtUserLinkSpan extends ClickableSpan {
    final ArticleCommentMeHolder adapter;
    /**
     * Raw list. The entry at position must be a CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean,
     * or the cast in onClick fails.
     */
    final List list;
    final int position;

    AtUserLinkSpan(ArticleCommentMeHolder adapter, List list, int position) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View widget) {
        Intent atUserIntent = new Intent(adapter.context, HomepageActivity.class);
        atUserIntent.putExtra("user_id", ((CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean) list.get(position)).getUser_id());
        adapter.context.startActivity(atUserIntent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first, and the two lines below then override its
        // color and underline.
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
