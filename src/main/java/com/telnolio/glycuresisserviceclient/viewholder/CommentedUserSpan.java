/*
 * Clickable span over the name of the user who received a comment: a tap opens that user's
 * homepage, and the text is drawn in the green tab color with no underline.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class CommentedUserSpan extends ClickableSpan {
    private final CommentMeHolder adapter;
    private final CommentMeBean.ResultBean bean;

    CommentedUserSpan(CommentMeHolder adapter, CommentMeBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        // Unlike the commenter links, both extras describe the commented-on user, the commented
        // user id and role_type_ed, yet they are sent under the plain keys user_id and role_type.
        intent.putExtra("user_id", bean.getCommented_user_id());
        intent.putExtra("role_type", bean.getRole_type_ed());
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.green_tab));
        ds.setUnderlineText(false);
    }
}
