/*
 * Gson TypeToken subclass whose getType() gives ArticleMyCommentBean, the class MyCommentCallback
 * parses responses into.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;

class MyCommentTypeToken extends TypeToken<ArticleMyCommentBean> {
    final MyCommentCallback parent;

    MyCommentTypeToken(MyCommentCallback myCommentCallback) {
        this.parent = myCommentCallback;
    }
}
