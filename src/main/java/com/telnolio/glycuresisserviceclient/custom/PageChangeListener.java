package com.telnolio.glycuresisserviceclient.custom;

import android.support.v4.view.ViewPager;

/**
 * Moves the indicator bar and the tab colours with the pager, then passes each event on to the
 * indicator's own listener when one is set.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewPagerIndicator indicator;

    PageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.updateScrollOffset(position, positionOffset);
        // The tab being left loses its colour from the left side, the tab coming in gains it from
        // the left side: at offset 0.25 they show 0.75 and 0.25 of the change colour.
        if (positionOffset > 0 && position + 1 < indicator.tabViews.size()) {
            ColorTrackTextView left = indicator.tabViews.get(position);
            ColorTrackTextView right = indicator.tabViews.get(position + 1);
            left.setDirection(ColorTrackTextView.DIRECTION_RIGHT);
            left.setProgress(1 - positionOffset);
            right.setDirection(ColorTrackTextView.DIRECTION_LEFT);
            right.setProgress(positionOffset);
        }
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A jump over several tabs skips the scroll updates in between, so every tab is reset.
        for (int i = 0; i < indicator.tabViews.size(); i++) {
            indicator.tabViews.get(i).setProgress(i == position ? 1 : 0);
        }
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
