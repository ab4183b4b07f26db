/*
 * Gson TypeToken whose getType() yields ConversationBean; TopicDetailLoadCallback passes it to
 * JsonUtil.fromJsonType.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;

class ConversationBeanToken extends TypeToken<ConversationBean> {
    final TopicDetailLoadCallback callback;

    ConversationBeanToken(TopicDetailLoadCallback callback) {
        this.callback = callback;
    }
}
