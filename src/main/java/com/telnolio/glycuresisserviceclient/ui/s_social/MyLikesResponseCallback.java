/*
 * Applies a likes page to MyLikesActivity. Success parses MyLikesBean, clears the adapter on a
 * refresh and appends the rows. Failure pauses load-more and stops the refresh spinner.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class MyLikesResponseCallback extends HttpCallback {
    final MyLikesActivity activity;
    final boolean isRefresh;

    MyLikesResponseCallback(MyLikesActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuc(String str) {
        List list = new ArrayList<>();
        MyLikesBean model = new Gson().fromJson(str, new MyLikesTypeToken(this).getType());
        list.addAll(model.getResult());
        // Clearing comes after parsing, so a body Gson cannot parse throws before the current rows
        // are removed.
        if (isRefresh) {
            this.activity.adapter.clear();
        }
        // On a refresh the adapter ends up holding exactly this page; otherwise the page is
        // appended to the rows already shown.
        this.activity.adapter.addAll(list);
        this.activity.onLoadFinished();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // On error a failed load-more gives its page back and the error footer offers a retry;
        // refreshing is stopped, so onLoadFinished runs on both paths.
        if (!isRefresh) {
            this.activity.pageNum--;
        }
        this.activity.adapter.pauseMore();
        this.activity.recyclerView.setRefreshing(false);
        this.activity.onLoadFinished();
    }
}
