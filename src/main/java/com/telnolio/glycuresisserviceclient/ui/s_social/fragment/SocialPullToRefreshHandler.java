/*
 * Pull-to-refresh handler for the social page. A refresh reloads the topics header, the current
 * tab's feed from page 1, and the activity's news info. Nothing here ends the refresh; that is
 * left to RankingCallback's refreshComplete calls. The host activity must be a MainActivity for
 * the cast to hold.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.view.View;

import com.telnolio.glycuresisserviceclient.ui.MainActivity;

class SocialPullToRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {
    final MainFragmentSocial mainFragmentSocial;

    SocialPullToRefreshHandler(MainFragmentSocial mainFragmentSocial) {
        super();
        this.mainFragmentSocial = mainFragmentSocial;
    }

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        // only allow pull-to-refresh while the app bar is fully expanded
        return mainFragmentSocial.appbar.getY() >= 0.0F;
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        mainFragmentSocial.loadTopics();
        ((SocialFeedFragment) mainFragmentSocial.pagerAdapter.getItem(mainFragmentSocial.mViewPager.getCurrentItem())).loadData(true);
        ((MainActivity) mainFragmentSocial.getActivity()).loadNewsInfo();
    }
}
