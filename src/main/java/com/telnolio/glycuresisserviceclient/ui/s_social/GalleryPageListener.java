/*
 * Updates the gallery's page indicator text on each page change; scroll callbacks are ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.support.v4.view.ViewPager;

import com.telnolio.glycuresisserviceclient.R;

class GalleryPageListener implements ViewPager.OnPageChangeListener{

    final GalleryActivity activity;

    GalleryPageListener(GalleryActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the zero-based position to one-based, e.g. position 0 of 5 pages passes 1 and 5
        // to the viewpager_indicator format.
        String indicatorText = activity.getString(R.string.viewpager_indicator, position + 1, activity.pagerAdapter.getCount());
        activity.indicator.setText(indicatorText);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
