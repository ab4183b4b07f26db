/*
 * Loads the user info for MyDynamicsActivity. The logged reply is parsed into UserInfosBean
 * through JsonUtil and UserInfoTypeToken and shown via showUserInfo.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.bean.UserInfosBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;

class UserInfoCallback extends HttpCallback {

    /**
     * The Activity.
     */
    final MyDynamicsActivity activity;

    /**
     * Instantiates a new User info callback.
     *
     * @param activity the activity
     */
    UserInfoCallback(MyDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String rawJson) {
        LogUtil.debug("userInfor--->" + rawJson);
        UserInfosBean userInfosBean = JsonUtil.fromJsonType(rawJson, new UserInfoTypeToken(this).getType());
        // A null parse result skips showUserInfo but still reaches finishLoading.
        if (userInfosBean != null) {
            activity.showUserInfo(userInfosBean);
        }
        activity.finishLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // Failure also calls finishLoading, so the loading state ends on both success and failure.
        activity.finishLoading();
    }
}
