/*
 * Touch listener on the feed's empty placeholder that hands every event to the EasyRecyclerView's
 * inner RecyclerView and returns true, so the list still reacts to the touch.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.MotionEvent;
import android.view.View;

class FeedTouchForwarder implements View.OnTouchListener {
    final SocialFeedFragment socialFeedFragment;

    FeedTouchForwarder(SocialFeedFragment socialFeedFragment) {
        this.socialFeedFragment = socialFeedFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.socialFeedFragment.recyclerView.getRecyclerView().onTouchEvent(motionEvent);
        return true;
    }
}
