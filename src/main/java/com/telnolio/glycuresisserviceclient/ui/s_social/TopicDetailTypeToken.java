/*
 * Gson type token for TopicDetailBean. TopicDetailCallback uses getType() to parse a topic reply,
 * and the token keeps a reference to that callback.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.TopicDetailBean;

class TopicDetailTypeToken extends TypeToken<TopicDetailBean> {
    final TopicDetailCallback owner;

    TopicDetailTypeToken(TopicDetailCallback owner) {
        this.owner = owner;
    }
}
