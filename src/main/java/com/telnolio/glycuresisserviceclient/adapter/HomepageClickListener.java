/*
 * Handles taps on a ranking row. When no user is signed in it starts the login screen; otherwise
 * it opens HomepageActivity for the user shown in the row.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;

    class HomepageClickListener implements View.OnClickListener {
        final ControlGlucoseRankingAdapter.RankingViewHolder holder;
        final ControlGlucoseRankingBean.ResultBean bean;

        HomepageClickListener(ControlGlucoseRankingAdapter.RankingViewHolder rankingViewHolder, ControlGlucoseRankingBean.ResultBean resultBean) {
            holder = rankingViewHolder;
            bean = resultBean;
        }

        @Override
        public void onClick(View v) {
            if (Worker.getInstance().isLogout()) {
                holder.getContext().startActivity(new Intent(holder.getContext(), LoginActivity.class));
            } else {
                // The homepage screen receives the row's user id and role type under the "user_id"
                // and "role_type" keys, read from the item captured at bind time.
                holder.getContext().startActivity(new Intent(holder.getContext(), com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity.class)
                        .putExtra("user_id", bean.getUser_id()).
                                putExtra("role_type", bean.getRole_type()));
            }
        }
    }
