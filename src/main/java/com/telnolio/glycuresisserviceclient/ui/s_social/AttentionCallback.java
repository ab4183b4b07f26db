/*
 * Handles the reply to a follow request from HomepageActivity: a success reloads the user info,
 * and both success and failure post FirstEvent("attention") on the default EventBus.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

/**
 * 关注数据处理
 */

class AttentionCallback extends HttpCallback {

    final HomepageActivity activity;

    AttentionCallback(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String rawJson) {
        activity.loadUserInfo();
        org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("attention"));
    }

    @Override
    public void onErr(Call call, IOException e) {
        // The event is posted on failure too, so subscribers learn of every finished attempt.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("attention"));
    }

}
