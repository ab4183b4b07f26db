/*
 * Connects MyCandyCircleActivity to HeadZoomScrollView's callbacks for scroll position, scroll end
 * and entering or leaving the zoomed header pull. Each handler body is empty, so none of these
 * events changes the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.HeadZoomScrollView;

class CandyCircleScrollListener implements HeadZoomScrollView.OnScrollListener {

    /**
     * The Activity.
     */
    final MyCandyCircleActivity activity;

    /**
     * Instantiates a new Candy circle scroll listener.
     *
     * @param activity the activity
     */
    CandyCircleScrollListener(MyCandyCircleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollChanged(int left, int top, int oldTop) {
    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onPullChanged(boolean isInZoom) {

    }

}
