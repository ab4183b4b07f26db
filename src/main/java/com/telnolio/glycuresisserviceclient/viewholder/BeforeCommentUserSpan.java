/*
 * Clickable span over the earlier comment's author name: a tap opens that author's homepage with
 * their user id and role type, and the text is drawn green with no underline. The bean is captured
 * when the span is built, so each span keeps pointing at its own row.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class BeforeCommentUserSpan extends ClickableSpan{
    private final CommentMeHolder adapter;
    private final CommentMeBean.ResultBean bean;

    BeforeCommentUserSpan(CommentMeHolder adapter, CommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        // Both extras come from the earlier comment, so it and its comment user info must be
        // non-null at click time.
        intent.putExtra("user_id", bean.getBefore_comment().getComment_user_info().getUser_id());
        intent.putExtra("role_type", bean.getBefore_comment().getRole_type());
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
