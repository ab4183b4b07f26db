/*
 * Gives Gson the ListCommentBean type through a TypeToken subclass; the callback passed in is only
 * stored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;

class CommentListTypeToken extends TypeToken<ListCommentBean> {
    final CommentListCallback callback;

    CommentListTypeToken(CommentListCallback commentListCallback) {
        super();
        this.callback = commentListCallback;
    }
}
