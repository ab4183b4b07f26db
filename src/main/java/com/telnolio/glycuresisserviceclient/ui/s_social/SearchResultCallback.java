package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import java.io.IOException;

import okhttp3.Call;

import com.telnolio.glycuresisserviceclient.util.NetCallback;

/**
 * Handles the first page of a friend search. On success the raw reply goes to setSearchResults. On
 * failure the screen switches to result mode with both result lists emptied, so earlier results
 * are not left on screen.
 */
class SearchResultCallback extends NetCallback {
    final SearchSocialActivity activity;

    SearchResultCallback(SearchSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRawResponse(String data, int code) {
        activity.setSearchResults(data);
        activity.hideLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.hideLoading();
        activity.mLinearResultMode.setVisibility(View.VISIBLE);
        activity.mLinearSearchMode.setVisibility(View.GONE);
        // Both lists are cleared and both adapters are notified, so neither view keeps rows from a
        // previous search.
        activity.friends.clear();
        activity.results.clear();
        activity.friendAdapter.notifyDataSetChanged();
        activity.resultAdapter.notifyDataSetChanged();
    }
}
