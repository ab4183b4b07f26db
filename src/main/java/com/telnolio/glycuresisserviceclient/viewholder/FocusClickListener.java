/*
 * Follow-button listener that hands the row's bean, fixed when the listener was built, to the
 * holder's requestFocus, which sends the follow request.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MoreFriendBean;

class FocusClickListener implements View.OnClickListener {
    private final MoreFriendHolder adapter;
    private final MoreFriendBean.ResultBean bean;

    FocusClickListener(MoreFriendHolder adapter, MoreFriendBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.requestFocus(bean);
    }
}
