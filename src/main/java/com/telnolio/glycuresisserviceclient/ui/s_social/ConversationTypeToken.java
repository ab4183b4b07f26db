package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;

/**
 * Subclassing TypeToken keeps the generic ConversationBean type at runtime, so Gson can read the
 * full type.
 */
class ConversationTypeToken extends TypeToken<ConversationBean> {

    /**
     * The Callback.
     */
    final ConversationLoadCallback callback;

    /**
     * Instantiates a new Conversation type token.
     *
     * @param callback the callback
     */
    ConversationTypeToken(ConversationLoadCallback callback) {
        this.callback = callback;
    }

}
