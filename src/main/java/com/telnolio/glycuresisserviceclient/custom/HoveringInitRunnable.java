/*
 * Takes the HoveringScrollView's first child and wraps it in a new CommentScrollView, which also
 * receives the HoveringScrollView. The wrapper becomes the only child, and a FirstEvent("success")
 * is posted on the default EventBus. removeAllViews must come before re-adding, since a view can
 * have only one parent.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;

import org.greenrobot.eventbus.EventBus;

class HoveringInitRunnable implements Runnable {
    final HoveringScrollView scrollView;

    HoveringInitRunnable(HoveringScrollView view) {
        scrollView = view;
    }

    @Override
    public void run() {
        scrollView.hoverView = (ViewGroup) scrollView.getChildAt(0);
        scrollView.removeAllViews();
        CommentScrollView internalScrollView = new CommentScrollView(scrollView.getContext(), scrollView);
        internalScrollView.addView(scrollView.hoverView);
        scrollView.addView(internalScrollView);
        EventBus.getDefault().post(new FirstEvent("success"));
    }
}
