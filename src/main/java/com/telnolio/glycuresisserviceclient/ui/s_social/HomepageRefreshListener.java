/*
 * A double tap scrolls the homepage list to the top, shows the refresh progress bar and sends
 * handler message 0 after 1500 ms; single taps do nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.listener.ClickHelper;

class HomepageRefreshListener implements ClickHelper.SingleDoubleClickListener{

    final HomepageActivity activity;

    HomepageRefreshListener(HomepageActivity activity){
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
