/*
 * Parses the like-list response into a LikeBean with Gson, appends its results to
 * LikeListFragment's likeList and refreshes likeAdapter, logging the raw body at debug level. On
 * failure the list is emptied instead.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.LikeBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class LikeListCallback extends HttpCallback {
    final LikeListFragment likeListFragment;

    LikeListCallback(LikeListFragment likeListFragment) {
        super();
        this.likeListFragment = likeListFragment;
    }

    @Override
    public void onSuc(String str) {
        Gson create = new Gson();
        LikeBean likeBean = (LikeBean) create.fromJson(str, new LikeListTypeToken(this).getType());
        Log.d("LikeFragment", "like_comment: " + str);
        // Results are appended, not replaced, so calling loadLikes twice shows the entries twice.
        likeListFragment.likeList.addAll(likeBean.getResult());
        likeListFragment.likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErr(Call call, IOException iOException) {
        likeListFragment.likeList.clear();
        likeListFragment.likeAdapter.notifyDataSetChanged();
    }
}
