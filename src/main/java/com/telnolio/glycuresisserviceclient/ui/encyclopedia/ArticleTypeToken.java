/*
 * Captures ArticleBean as the generic type, so getType() gives the type ArticleListCallback parses
 * its response into.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ArticleBean;

class ArticleTypeToken extends TypeToken<ArticleBean> {

    final ArticleListCallback articleListCallback;

    ArticleTypeToken(final ArticleListCallback articleListCallback) {
        this.articleListCallback = articleListCallback;
    }
}
