/*
 * Supplies the ListCommentBean type to Gson as a named TypeToken subclass; the callback it stores
 * plays no part in the type that getType returns.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

class CommentListTypeToken extends TypeToken<ListCommentBean> {
    final HttpCallback callback;

    CommentListTypeToken(HttpCallback callback) {
        this.callback = callback;
    }
}
