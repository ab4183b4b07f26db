/*
 * Parses the reply for MyCandyCircleActivity into a MyCandyCircleBean through JsonUtil and
 * MyCandyCircleTypeToken, then passes it to showUserInfo. A failed request takes no action here.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.bean.MyCandyCircleBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;

import okhttp3.Call;

class MyCandyCircleCallback extends HttpCallback {

    /**
     * The Activity.
     */
    final MyCandyCircleActivity activity;

    /**
     * Instantiates a new My candy circle callback.
     *
     * @param activity the activity
     */
    MyCandyCircleCallback(MyCandyCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String rawJson) {
        MyCandyCircleBean userInfosBean = JsonUtil.fromJsonType(rawJson, new MyCandyCircleTypeToken(this).getType());
        // When JsonUtil yields null, showUserInfo is skipped and whatever the activity already
        // shows stays.
        if (userInfosBean != null) {
            activity.showUserInfo(userInfosBean);
        }
    }

    @Override
    public void onErr(Call call, IOException e) {

    }
}
