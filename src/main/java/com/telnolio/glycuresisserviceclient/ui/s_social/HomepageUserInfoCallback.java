/*
 * Loads the profile shown on the homepage. On success it parses a UserInfosBean, stores it on the
 * activity and displays it. Either outcome hides the loading view, and an error leaves userInfo
 * unchanged.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.bean.UserInfosBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;

import okhttp3.Call;

class HomepageUserInfoCallback extends HttpCallback{

    final HomepageActivity activity;

    HomepageUserInfoCallback(HomepageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuc(String result) {
        activity.userInfo = JsonUtil.fromJsonType(result,new HomepageUserInfoTypeToken(this).getType());
        activity.showUserInfo(activity.userInfo);
        activity.hideLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.hideLoading();
    }
}
