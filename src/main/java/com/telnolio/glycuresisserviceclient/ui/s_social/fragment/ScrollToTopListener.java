/*
 * Debounced click that scrolls the feed on the pager's current page back to its first item. It
 * relies on that pager page being a SocialFeedFragment, since the item is cast to that type.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.View;

import com.telnolio.glycuresisserviceclient.listener.DebouncedClickListener;

class ScrollToTopListener extends DebouncedClickListener {
    final MainFragmentSocial mainFragmentSocial;

    ScrollToTopListener(MainFragmentSocial mainFragmentSocial) {
        super();
        this.mainFragmentSocial = mainFragmentSocial;
    }

    @Override
    public void onDebouncedClick(View view) {
        ((SocialFeedFragment) mainFragmentSocial.pagerAdapter.getItem(mainFragmentSocial.mViewPager.getCurrentItem())).scrollToTop();
    }
}
