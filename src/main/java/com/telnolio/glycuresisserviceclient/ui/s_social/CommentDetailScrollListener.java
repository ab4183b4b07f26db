/*
 * Allows pull-to-refresh only while the detail scroll view sits at its top, checked on every
 * scroll change, so dragging down mid-content scrolls instead of refreshing.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.ViewTreeObserver;

class CommentDetailScrollListener implements ViewTreeObserver.OnScrollChangedListener{
    final CommentDetialActivity activity;

    CommentDetailScrollListener(CommentDetialActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrollChanged() {
        activity.refreshLayout.setEnabled(activity.scrollView.getScrollY() == 0);
    }
}
