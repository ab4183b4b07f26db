package com.telnolio.glycuresisserviceclient.adapter;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;

/**
 * Gives Gson the ListCommentBean type. The stored callback is never read in this class.
 */
class CommentListTypeToken extends TypeToken<ListCommentBean> {
    final CommentListCallback callback;

    CommentListTypeToken(CommentListCallback callback) {
        this.callback = callback;
    }
}
