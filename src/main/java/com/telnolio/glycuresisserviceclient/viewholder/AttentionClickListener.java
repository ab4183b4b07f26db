/*
 * Hands the bound bean to AttentionListHolder.requestFocusChange when the follow button is tapped.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.AttentionBean;

class AttentionClickListener implements View.OnClickListener{
    final AttentionListHolder holder;
    final AttentionBean.ResultBean bean;

    AttentionClickListener(AttentionListHolder holder, AttentionBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        holder.requestFocusChange(bean);
    }
}
