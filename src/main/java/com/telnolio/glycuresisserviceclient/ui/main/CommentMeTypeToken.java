/*
 * Subclasses Gson's TypeToken so that getType() yields ArticleCommentMeBean for
 * JsonUtil.fromJsonType.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;

class CommentMeTypeToken extends TypeToken<ArticleCommentMeBean> {
    final CommentMeCallback parent;

    CommentMeTypeToken(CommentMeCallback commentMeCallback) {
        this.parent = commentMeCallback;
    }
}
