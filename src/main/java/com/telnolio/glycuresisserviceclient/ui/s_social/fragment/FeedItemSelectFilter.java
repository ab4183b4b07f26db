/*
 * Long-click listener for feed items that does nothing but return true, which marks every long
 * press as consumed so no further long-click handling runs.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

class FeedItemSelectFilter implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemLongClickListener {
    final SocialFeedFragment socialFeedFragment;

    FeedItemSelectFilter(SocialFeedFragment socialFeedFragment) {
        this.socialFeedFragment = socialFeedFragment;
    }

    @Override
    public boolean onItemLongClick(int position) {
        return true;
    }
}
