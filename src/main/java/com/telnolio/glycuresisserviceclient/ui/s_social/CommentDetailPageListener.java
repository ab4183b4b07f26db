/*
 * Keeps the comment detail pager sized to the page the user selects; scroll callbacks are ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.support.v4.view.ViewPager;

class CommentDetailPageListener implements ViewPager.OnPageChangeListener{
    final CommentDetialActivity activity;

    CommentDetailPageListener(CommentDetialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // CommentDetailLoadCallback.onErr calls resetHeight(0) after attaching the adapter; this
        // call covers later tab switches.
        activity.viewPager.resetHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
