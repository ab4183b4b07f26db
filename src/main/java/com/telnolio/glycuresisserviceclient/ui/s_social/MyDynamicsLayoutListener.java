/*
 * Hands the header image to the zooming list once a layout pass has run.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.ViewTreeObserver;

class MyDynamicsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MyDynamicsActivity activity;
    MyDynamicsLayoutListener(MyDynamicsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.mHzlv.setHeadImage(activity.headerImage);
        // Unregistering inside the callback makes it run once, so later layout passes do not set
        // the head image again.
        activity.headerImage.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }
}
