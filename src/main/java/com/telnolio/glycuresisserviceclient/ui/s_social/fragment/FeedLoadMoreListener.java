/*
 * Load-more hook for the feed adapter: each time the adapter asks for more, it requests the next
 * page through loadData(false), which keeps the current pageNum.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

class FeedLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {
    final SocialFeedFragment socialFeedFragment;

    FeedLoadMoreListener(SocialFeedFragment socialFeedFragment) {
        this.socialFeedFragment = socialFeedFragment;
    }

    @Override
    public void onLoadMore() {
        socialFeedFragment.loadData(false);
    }
}
