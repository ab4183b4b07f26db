/*
 * Captures LikeBean as a Gson TypeToken for LikeListCallback's parsing; the stored callback is
 * only held.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.LikeBean;

class LikeListTypeToken extends TypeToken<LikeBean> {
    final LikeListCallback callback;

    LikeListTypeToken(LikeListCallback likeListCallback) {
        super();
        this.callback = likeListCallback;
    }
}
