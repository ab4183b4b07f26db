/*
 * Needs hoverView, which HoveringInitRunnable sets. Finds the container whose id is childIndex,
 * fixes the container's height to its first child's measured height, then records the container's
 * top as topOffset and that child as headerView for HoveringReparentRunnable.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;
import android.view.ViewGroup;

class HoveringFindViewRunnable implements Runnable {
    final HoveringScrollView scrollView;
    final int childIndex;

    HoveringFindViewRunnable(HoveringScrollView view, int index) {
        scrollView = view;
        childIndex = index;
    }

    @Override
    public void run() {
        scrollView.scrollParent = (ViewGroup) scrollView.hoverView.findViewById(childIndex);
        View scrollableChild = scrollView.scrollParent.getChildAt(0);
        int childHeight = scrollableChild.getMeasuredHeight();
        ViewGroup.LayoutParams params = scrollView.scrollParent.getLayoutParams();
        params.height = childHeight;
        scrollView.scrollParent.setLayoutParams(params);
        scrollView.scrollParent.measure(0, 0);
        scrollView.topOffset = scrollView.scrollParent.getTop();
        scrollView.headerView = scrollView.scrollParent.getChildAt(0);
    }
}
