/*
 * Hands headerImage to mHzlv after a layout pass, then removes itself from the observer so this
 * runs once rather than on every later layout.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.ViewTreeObserver;

class TopicDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TopicDetailActivity activity;

    TopicDetailLayoutListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.mHzlv.setHeadImage(activity.headerImage);
        activity.headerImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
