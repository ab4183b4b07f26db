/*
 * Gson TypeToken whose getType() yields AttentionBean; AttentionLoadCallback passes it to
 * JsonUtil.fromJsonType.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;

class AttentionBeanToken extends TypeToken<AttentionBean> {
    private final AttentionLoadCallback callback;

    AttentionBeanToken(AttentionLoadCallback callback) {
        this.callback = callback;
    }
}
