/*
 * Sets InformationSettingActivity's four message-notification switches from a news-settings
 * response parsed with Gson, then hides the loading indicator; a network error only hides the
 * indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.util.Log;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.NewsSetBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class InformationSettingNewsCallback extends HttpCallback {
    final InformationSettingActivity activity;

    InformationSettingNewsCallback(InformationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String data) {
        Log.d("", "news_setting: "+data);
        Gson gson = new Gson();
        NewsSetBean bean = gson.fromJson(data, NewsSetBean.class);
        // Each flag counts as on only when it equals 1; 0 or any other value unchecks its switch.
        activity.mSwitchNewFriend.setChecked(bean.getResult().getIs_news_follow() == 1 ? true : false);
        activity.mSwitchAtMine.setChecked(bean.getResult().getIs_news_at() == 1 ? true : false);
        activity.mSwitchCommentMine.setChecked(bean.getResult().getIs_news_comment() == 1 ? true : false);
        activity.mSwitchLikeMine.setChecked(bean.getResult().getIs_news_like() == 1 ? true : false);
        // Dismissal comes last, so an exception while parsing or setting the switches above would
        // leave the indicator showing.
        activity.dismissLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.dismissLoading();
    }
}
