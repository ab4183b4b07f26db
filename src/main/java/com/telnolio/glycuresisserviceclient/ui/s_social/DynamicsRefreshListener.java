/*
 * Lets a double tap jump MyDynamicsActivity's list back to the top and show the refresh progress
 * bar. It then sends message 0 to the activity's handler 1500 ms later. Single taps do nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.listener.ClickHelper;

class DynamicsRefreshListener implements ClickHelper.SingleDoubleClickListener {

    /**
     * The Activity.
     */
    final MyDynamicsActivity activity;

    /**
     * Instantiates a new Dynamics refresh listener.
     *
     * @param activity the activity
     */
    DynamicsRefreshListener(MyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onDoubleClick(View v) {
        activity.mHzlv.smoothScrollToPosition(0);
        activity.mPbRefresh.setVisibility(View.VISIBLE);
        activity.handler.sendEmptyMessageDelayed(0, 1500);
    }
}
