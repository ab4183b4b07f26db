package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.MoreFriendBean;

/**
 * Keeps the MoreFriendBean type at runtime for Gson. The callback field is stored but not read
 * here.
 */
class MoreFriendsTypeToken extends TypeToken<MoreFriendBean> {

    /**
     * The Callback.
     */
    final MoreFriendsCallback callback;

    /**
     * Instantiates a new More friends type token.
     *
     * @param callback the callback
     */
    MoreFriendsTypeToken(MoreFriendsCallback callback) {
        this.callback = callback;
    }

}
