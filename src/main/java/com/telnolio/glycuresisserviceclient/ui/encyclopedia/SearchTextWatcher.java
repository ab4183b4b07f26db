/*
 * Handles each change in the search text. Empty text hides the delete icon and the result view and
 * shows the search view; any other text starts a new search.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final SearchArticleActivity activity;

    SearchTextWatcher(SearchArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if ("".equals(s.toString())) {
            activity.mIvDelete.setVisibility(View.GONE);
            activity.mLinearResultMode.setVisibility(View.GONE);
            activity.mLinearSearchMode.setVisibility(View.VISIBLE);
        } else {
            activity.mIvDelete.setVisibility(View.VISIBLE);
            // The flag, page and results are reset before every query, so typing "ab" after "a"
            // drops the results for "a" and asks for page 1 again.
            activity.searching = false;
            activity.pageNum = 1;
            activity.results.clear();
            activity.searchArticles(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
