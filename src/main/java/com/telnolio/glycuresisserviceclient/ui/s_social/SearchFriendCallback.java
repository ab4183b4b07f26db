package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;

import java.io.IOException;

import okhttp3.Call;

import com.telnolio.glycuresisserviceclient.util.NetCallback;

/**
 * Handles the next-page search request started by SearchScrollListener.
 */
class SearchFriendCallback extends NetCallback {
    final SearchScrollListener owner;

    SearchFriendCallback(SearchScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRawResponse(String data, int code) {
        // A new page is appended to the earlier results instead of replacing them.
        owner.activity.appendSearchResults(data);
        owner.activity.hideLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // A network error switches to the result view, keeps earlier pages and shows the
        // empty-state text without the footer when nothing was loaded.
        owner.activity.hideLoading();
        owner.activity.mLinearResultMode.setVisibility(View.VISIBLE);
        owner.activity.mLinearSearchMode.setVisibility(View.GONE);
        if (owner.activity.results.size() == 0) {
            owner.activity.mLvResult.removeFooterView(owner.activity.footView);
            owner.activity.mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            owner.activity.mTvEmpty.setVisibility(View.GONE);
        }
    }
}
