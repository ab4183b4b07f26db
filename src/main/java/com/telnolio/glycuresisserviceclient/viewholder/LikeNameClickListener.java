/*
 * Opens HomepageActivity for the user who gave a like when their name is tapped, passing that
 * user's id and role type. It checks the holder's isSelfView flag, but navigation is the same
 * whatever the flag holds.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class LikeNameClickListener implements View.OnClickListener {
    final MyLikesViewHolder holder;
    final MyLikesBean.ResultBean bean;

    LikeNameClickListener(MyLikesViewHolder holder, MyLikesBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (!holder.isSelfView) {

        } else {
            // the user's own likes get no separate handling
        }
        // Same target and extras as the avatar listener, so tapping either the avatar or the name
        // leads to the same profile.
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getLike_user_id());
        intent.putExtra("role_type", bean.getRole_type());
        holder.context.startActivity(intent);
    }
}
