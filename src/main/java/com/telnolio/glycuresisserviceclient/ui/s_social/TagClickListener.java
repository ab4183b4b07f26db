package com.telnolio.glycuresisserviceclient.ui.s_social;

import me.gujun.android.taggroup.TagGroup;

/**
 * Puts a tapped suggestion tag into the search box and places the cursor after its last character.
 * For example, a 4-character tag gives selection 4.
 */
class TagClickListener implements TagGroup.OnTagClickListener {
    final SearchSocialActivity activity;

    TagClickListener(SearchSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(String tag) {
        activity.mSearchView.setText(tag);
        activity.mSearchView.setSelection(tag.length());
    }
}
