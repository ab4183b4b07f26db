/*
 * Drives the homepage's refresh indicator and collapsing title bar from the list's zoom and scroll
 * callbacks.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;

class HomepageScrollListener implements HeadZoomBackupListView.OnListScrollListener {

    final HomepageActivity activity;

    HomepageScrollListener(HomepageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onZoomRelease(boolean isDoRefresh) {
        if (isDoRefresh) {
            activity.handler.sendEmptyMessageDelayed(0, 1500);
        } else {
            activity.mPbRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOverScrollStart() {
        activity.mPbRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrolled(int offset, int firstVisibleItem) {
        // The threshold is offset minus headerHeight, e.g. 500 - 120 = 380. At 400 the bar appears
        // and the name is copied into the title only once, because visibility is checked first;
        // below 380 the bar hides.
        if (firstVisibleItem >= offset - activity.headerHeight && activity.mRlHead.getVisibility() != View.VISIBLE) {
            activity.mRlHead.setVisibility(View.VISIBLE);
            activity.mPbRefresh.setVisibility(View.GONE);
            String commentTitle = activity.nameView.getText().toString();
            activity.mTvTitle.setText(commentTitle);
        } else if (firstVisibleItem < offset - activity.headerHeight) {
            activity.mRlHead.setVisibility(View.GONE);
        }
    }
}
