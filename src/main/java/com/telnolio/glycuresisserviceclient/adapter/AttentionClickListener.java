/*
 * Handles a tap on the follow control of one ranking entry. At click time it checks the shared
 * Worker instance: a logged-out user is sent to LoginActivity, and otherwise the captured bean
 * goes to holder.sendFocusRequest.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;

class AttentionClickListener implements View.OnClickListener {

    final AttentionAdapter.AttentionViewHolder holder;
    final ControlGlucoseRankingBean.ResultBean bean;

    AttentionClickListener(AttentionAdapter.AttentionViewHolder holder, ControlGlucoseRankingBean.ResultBean bean) {

        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // The check runs on each click, not at bind time, so a login made after the row was bound
        // takes effect.
        if (Worker.getInstance().isLogout()) {

            holder.getContext().startActivity(new Intent(holder.getContext(), LoginActivity.class));
        } else {

            holder.sendFocusRequest(bean);
        }
    }
}
