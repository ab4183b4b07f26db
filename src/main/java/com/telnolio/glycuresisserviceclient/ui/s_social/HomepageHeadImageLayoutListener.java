/*
 * Waits for a layout pass, when the header image has been laid out, and hands it to the list view.
 * It then unregisters itself, so this runs only once.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.ViewTreeObserver;

class HomepageHeadImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final HomepageActivity activity;

    HomepageHeadImageLayoutListener(HomepageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        activity.mHzlv.setHeadImage(activity.headerImage);
        activity.headerImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
