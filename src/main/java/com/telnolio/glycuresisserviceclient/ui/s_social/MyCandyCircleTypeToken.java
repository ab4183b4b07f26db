package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.MyCandyCircleBean;

/**
 * Keeps the MyCandyCircleBean type at runtime for the JsonUtil parse.
 */
class MyCandyCircleTypeToken extends TypeToken<MyCandyCircleBean> {

    /**
     * The Callback.
     */
    final MyCandyCircleCallback callback;

    /**
     * Instantiates a new My candy circle type token.
     *
     * @param callback the callback
     */
    MyCandyCircleTypeToken(MyCandyCircleCallback callback) {
        this.callback = callback;
    }
}
