/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and they never reach its parents.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.MotionEvent;
import android.view.View;

class LikeListTouchBlocker implements View.OnTouchListener {
    final LikeListFragment likeListFragment;

    LikeListTouchBlocker(LikeListFragment likeListFragment) {
        this.likeListFragment = likeListFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
