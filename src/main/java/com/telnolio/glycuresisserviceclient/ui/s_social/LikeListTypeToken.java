package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;

/**
 * Keeps the MyLikesBean type at runtime for Gson. The callback field is stored but not read here.
 */
class LikeListTypeToken extends TypeToken<MyLikesBean> {

    /**
     * The Callback.
     */
    final LikeListCallback callback;

    /**
     * Instantiates a new Like list type token.
     *
     * @param callback the callback
     */
    LikeListTypeToken(LikeListCallback callback) {
        this.callback = callback;
    }

}
