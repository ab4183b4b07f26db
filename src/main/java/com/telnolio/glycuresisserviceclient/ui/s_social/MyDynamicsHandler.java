/*
 * Turns message codes into list actions on MyDynamicsActivity. Code 0 reloads after a
 * pull-to-refresh, 1 and 2 show the error and no-more footers, and 3 calls loadData(1); other
 * codes only log.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telnolio.glycuresisserviceclient.util.LogUtil;

class MyDynamicsHandler extends Handler {
    final MyDynamicsActivity activity;

    MyDynamicsHandler(MyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LogUtil.debug("---------what" + msg.what);
        switch (msg.what) {
            case 0:
                // MyDynamicsScrollListener sends code 0 after a released pull. The load-more
                // listener is re-attached here because an empty result removes it in
                // MyDynamicsResponseCallback.
                this.activity.mHzlv.setOnListLoadMoreListener(this.activity.loadMoreListener);
                this.activity.loadData(0);
                this.activity.mPbRefresh.setVisibility(View.GONE);
                break;
            case 1:
                this.activity.mHzlv.showErrorFooter();
                break;
            case 2:
                this.activity.mHzlv.showNoMoreFooter();
                break;
            case 3:
                this.activity.loadData(1);
                break;
        }
    }
}
