/*
 * Enables pull-to-refresh only while the reply scroll view is at its very top, so pulling down
 * mid-list scrolls instead of refreshing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.ViewTreeObserver;

class ReplyListsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final ReplyListsActivity activity;

    ReplyListsScrollListener(ReplyListsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {

        this.activity.refreshLayout.setEnabled(this.activity.scrollView.getScrollY() == 0);
    }
}
