/*
 * Pager adapter over MainFragmentSocial's fragments list. getCount is the list's size, and getItem
 * returns the fragment at a position cast to SocialFeedFragment. Every entry must therefore be of
 * that type, and the list must be filled before the pager asks for pages.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SocialPagerAdapter extends FragmentPagerAdapter {
    final MainFragmentSocial mainFragmentSocial;

    SocialPagerAdapter(MainFragmentSocial mainFragmentSocial, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mainFragmentSocial = mainFragmentSocial;
    }

    @Override
    public Fragment getItem(int i) {
        return getFragmentAt(i);
    }

    @Override
    public int getCount() {
        return mainFragmentSocial.fragments.size();
    }

    public SocialFeedFragment getFragmentAt(int position) {
        return (SocialFeedFragment) mainFragmentSocial.fragments.get(position);
    }
}
