/*
 * Copies a tapped tag into the search box and places the cursor after its last character, for
 * example at index 4 for a four-letter tag.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import me.gujun.android.taggroup.TagGroup;

class TagClickListener implements TagGroup.OnTagClickListener {

    final SearchArticleActivity activity;

    TagClickListener(SearchArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(String s) {
        activity.mSearchview.setText(s);
        activity.mSearchview.setSelection(s.length());
    }
}
