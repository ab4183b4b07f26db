/*
 * A FrameLayout that defers its setup and its work to Runnables posted on its message queue: one
 * after construction, one 500 ms after setTopView, and one for each scrollToOffset. Each Runnable
 * receives this view, whose public fields hold the scroll parent, the hover view, the header view
 * and the top offset.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HoveringScrollView extends FrameLayout {
    public static final String TAG = "HoveringScrollView";

    public ViewGroup scrollParent;
    public View hoverView;
    public int topOffset;

    public HoveringScrollView(Context context) {
        super(context);
        initLayout();
    }

    public HoveringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public void initLayout() {
        post(new HoveringInitRunnable(this));
    }

    public View headerView;

    public void setTopView(int resId) {
        // The 500 ms delay gives later layout passes time to run before the view with resId is
        // looked up.
        postDelayed(new HoveringFindViewRunnable(this, resId), 500);
    }

    public void scrollToOffset(int offset) {
        post(new HoveringReparentRunnable(this, offset));
    }
}
