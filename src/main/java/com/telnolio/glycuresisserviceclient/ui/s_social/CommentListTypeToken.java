package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;

/**
 * Keeps the CommentListBean type at runtime for Gson. The callback field is stored but not read
 * here.
 */
class CommentListTypeToken extends TypeToken<CommentListBean> {

    /**
     * The Callback.
     */
    final CommentListCallback callback;

    /**
     * Instantiates a new Comment list type token.
     *
     * @param callback the callback
     */
    CommentListTypeToken(CommentListCallback callback) {
        this.callback = callback;
    }

}
