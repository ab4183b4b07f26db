/*
 * Opens HomepageActivity when the name is tapped, passing the bean's at_user_id as "user_id" and
 * its role_type as "role_type". These are the same extras that AvatarClickListener sends for a tap
 * on the avatar.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class ProfileClickListener implements View.OnClickListener{
    final AiteListHolder holder;
    final AtMeBean.ResultBean bean;

    ProfileClickListener(AiteListHolder holder, AtMeBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getAt_user_id());
        intent.putExtra("role_type", bean.getRole_type());
        holder.context.startActivity(intent);
    }
}
