/*
 * Closes SUserProtocolActivity when the bound view is clicked.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;

class UserProtocolBackListener implements View.OnClickListener {
    final SUserProtocolActivity activity;

    UserProtocolBackListener(SUserProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
