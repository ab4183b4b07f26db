package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Switches the search screen between its two modes as the query changes. Clearing the text hides
 * the delete icon and returns to search mode. Any other text shows the delete icon and resets
 * paging to page 1, so the next search starts from the first page.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchSocialActivity activity;

    SearchTextWatcher(SearchSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a completely empty field counts as empty. A single space keeps result mode as it
        // is.
        if ("".equals(s.toString())) {
            activity.mIvDelete.setVisibility(View.GONE);
            activity.mLinearResultMode.setVisibility(View.GONE);
            activity.mLinearSearchMode.setVisibility(View.VISIBLE);
        } else {
            activity.mIvDelete.setVisibility(View.VISIBLE);
            activity.pageNum = 1;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
