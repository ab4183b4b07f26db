package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

/**
 * A tap on tab i shows page i of the bound pager; before bindViewPager it does nothing.
 */
class TabClickListener implements View.OnClickListener {
    final ViewPagerIndicator indicator;
    final int position;

    TabClickListener(ViewPagerIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (indicator.viewPager != null) {
            indicator.viewPager.setCurrentItem(position);
        }
    }
}
