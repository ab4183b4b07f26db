/*
 * Clickable span for an @-mention in the reply list. A tap opens HomepageActivity for the
 * mentioned user, and the text is drawn in the green tab colour with no underline.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;

import java.util.List;

//回复列表@某人
class ReplyAtSpan extends ClickableSpan {
    final ReplyListsActivity activity;
    final List list;
    /**
     * position indexes list, whose entries must be CommentListBean AtJsonBean objects; any other
     * type makes onClick throw ClassCastException.
     */
    final int position;

    ReplyAtSpan(ReplyListsActivity activity, List list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View widget) {
        Intent i = new Intent(this.activity.context, HomepageActivity.class);
        i.putExtra(
                "user_id",
                ((CommentListBean.ResultBean.NewsInfoBean.AtJsonBean) this.list.get(this.position)).getUser_id());
        i.putExtra("role_type", ((CommentListBean.ResultBean.NewsInfoBean.AtJsonBean) this.list.get(this.position)).getRole_type_ed());
        this.activity.context.startActivity(i);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.activity.context.getResources().getColor(R.color.green_tab));
        // ClickableSpan's default drawing underlines the text; turning that off leaves the colour
        // as the only link cue.
        ds.setUnderlineText(false);
    }
}
