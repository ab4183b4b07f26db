/*
 * Moves headerView from scrollParent into the HoveringScrollView once scrollY reaches topOffset,
 * and back below that. The parent checks make repeated calls at the same position do nothing.
 */
package com.telnolio.glycuresisserviceclient.custom;

class HoveringReparentRunnable implements Runnable {
    final HoveringScrollView scrollView;
    final int scrollY;

    HoveringReparentRunnable(HoveringScrollView view, int yPos) {
        scrollView = view;
        scrollY = yPos;
    }

    @Override
    public void run() {
        // Nothing is set up until HoveringFindViewRunnable has assigned scrollParent.
        if (scrollView.scrollParent == null) {
            return;
        }
        if (scrollY >= scrollView.topOffset && scrollView.headerView.getParent() == scrollView.scrollParent) {
            scrollView.scrollParent.removeView(scrollView.headerView);
            scrollView.addView(scrollView.headerView);
        } else if (scrollY < scrollView.topOffset && scrollView.headerView.getParent() == scrollView) {
            scrollView.removeView(scrollView.headerView);
            scrollView.scrollParent.addView(scrollView.headerView);
        }
    }
}
