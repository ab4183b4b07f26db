/*
 * Handles taps on a ranking row's follow button. When no user is signed in it starts the login
 * screen; otherwise it calls toggleFocus on the holder with the item captured at bind time.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;

    class FocusClickListener implements View.OnClickListener {
        final ControlGlucoseRankingAdapter.RankingViewHolder holder;
        final ControlGlucoseRankingBean.ResultBean bean;

        FocusClickListener(ControlGlucoseRankingAdapter.RankingViewHolder rankingViewHolder, ControlGlucoseRankingBean.ResultBean resultBean) {
            holder = rankingViewHolder;
            bean = resultBean;
        }

        @Override
        public void onClick(View v) {
            if (Worker.getInstance().isLogout()) {
                holder.getContext().startActivity(new Intent(holder.getContext(), LoginActivity.class));

            } else {
                // The item was captured when the row was bound, so the request uses that item's
                // status even if the view has since been recycled.
                holder.toggleFocus(bean);
            }
        }
    }
