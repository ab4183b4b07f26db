/*
 * Tap handler that opens HomepageActivity on the profile of the head comment's author, with the
 * author's user id and role type as extras.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MoreReplyBean;

class ReplyHeadClickListener implements View.OnClickListener {
    final ReplyListsActivity activity;
    final MoreReplyBean bean;
    ReplyHeadClickListener(ReplyListsActivity activity, MoreReplyBean bean){
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.context,
                HomepageActivity.class);
        // ReplyAvatarClickListener and ReplyNameClickListener send the same extras, so changing
        // this target means changing all three.
        i.putExtra("user_id",
                this.bean.getHead_comment().getComment_user_id());
        i.putExtra("role_type",
                this.bean.getHead_comment().getRole_type());
        this.activity.startActivity(i);
    }
}
