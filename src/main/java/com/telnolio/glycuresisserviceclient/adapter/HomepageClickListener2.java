/*
 * Opens the profile page for one ranking entry. At click time the shared Worker instance is
 * checked: a logged-out user goes to LoginActivity, and otherwise HomepageActivity starts with the
 * entry's user_id and role_type as extras.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class HomepageClickListener2 implements View.OnClickListener {

    final AttentionAdapter.AttentionViewHolder holder;
    final ControlGlucoseRankingBean.ResultBean bean;

    HomepageClickListener2(AttentionAdapter.AttentionViewHolder holder, ControlGlucoseRankingBean.ResultBean bean) {

        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        if (Worker.getInstance().isLogout()) {

            holder.getContext().startActivity(new Intent(holder.getContext(), LoginActivity.class));
        } else {

            // Both extras come from the bean captured when the listener was built, so the page
            // shown is fixed to that entry.
            holder.getContext().startActivity(new Intent(holder.getContext(), HomepageActivity.class)
                    .putExtra("user_id", bean.getUser_id())
                    .putExtra("role_type", bean.getRole_type()));
        }
    }
}
