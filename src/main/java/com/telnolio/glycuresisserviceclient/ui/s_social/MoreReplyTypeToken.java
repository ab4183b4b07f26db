/*
 * Gson type token for MoreReplyBean. ReplyResultUpdater calls getType() on it to parse reply JSON,
 * and the token keeps a reference to that updater.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.MoreReplyBean;

class MoreReplyTypeToken extends TypeToken<MoreReplyBean> {
    final ReplyResultUpdater owner;

    MoreReplyTypeToken(ReplyResultUpdater owner) {
        this.owner = owner;
    }
}
