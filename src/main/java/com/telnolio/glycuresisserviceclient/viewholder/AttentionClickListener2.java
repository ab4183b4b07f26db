/*
 * Passes a click on a follow button to AttentionHolder.requestFollow, along with the bean that was
 * bound when this listener was created.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.AttentionBean;

class AttentionClickListener2 implements View.OnClickListener {
    final AttentionHolder holder;
    final AttentionBean.ResultBean bean;

    AttentionClickListener2(AttentionHolder holder, AttentionBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        holder.requestFollow(bean);
    }
}
