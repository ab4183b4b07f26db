/*
 * Gives Gson the CommentDetailBean type through the fixed type argument; getType() ignores the
 * owner callback, which is only stored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;

class CommentDetailTypeToken extends TypeToken<CommentDetailBean>{

    final CommentDetailLoadCallback owner;

    CommentDetailTypeToken(CommentDetailLoadCallback loadCallback){
        owner = loadCallback;
    }
}
