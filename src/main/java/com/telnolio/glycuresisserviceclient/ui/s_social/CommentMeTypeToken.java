/*
 * Supplies the CommentMeBean type to Gson via the fixed type argument; the stored owner does not
 * affect getType().
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;

class CommentMeTypeToken extends TypeToken<CommentMeBean>{

    final CommentMeLoadCallback owner;

    CommentMeTypeToken(CommentMeLoadCallback loadCallback){
        owner = loadCallback;
    }
}
