/*
 * Passes a search reply to the activity's parseArticles, or an empty string on a network failure.
 * The mode view is refreshed only when the activity's searching flag is set; SearchTextWatcher
 * clears that flag for each new query.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class SearchResultCallback extends HttpCallback {

    final SearchArticleActivity activity;

    SearchResultCallback(SearchArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String s) {
        activity.parseArticles(s);
        if (activity.searching) {
            activity.updateModeView();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.parseArticles("");
        if (activity.searching) {
            activity.updateModeView();
        }
    }
}
