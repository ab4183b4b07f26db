package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.UserInfosBean;

/**
 * Keeps the UserInfosBean type at runtime for the JsonUtil parse.
 */
class UserInfoTypeToken extends TypeToken<UserInfosBean> {

    /**
     * The Callback.
     */
    final UserInfoCallback callback;

    /**
     * Instantiates a new User info type token.
     *
     * @param callback the callback
     */
    UserInfoTypeToken(UserInfoCallback callback) {
        this.callback = callback;
    }
}
