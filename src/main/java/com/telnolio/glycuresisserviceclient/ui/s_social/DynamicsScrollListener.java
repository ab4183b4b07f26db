/*
 * When MyDynamicsActivity's HeadZoomBackupListView asks for more rows, this listener logs the
 * activity's startOffset and posts it to the activity's handler.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class DynamicsScrollListener implements HeadZoomBackupListView.OnListLoadMoreListener {

    /**
     * The Activity.
     */
    final MyDynamicsActivity activity;

    /**
     * Instantiates a new Dynamics scroll listener.
     *
     * @param activity the activity
     */
    DynamicsScrollListener(MyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        LogUtil.debug("----------state" + activity.startOffset);
        // startOffset becomes the message's what value, so its current value picks the handler
        // branch. A delay of 0 still queues the message instead of running it inline.
        activity.handler.sendEmptyMessageDelayed(activity.startOffset, 0);
    }
}
