/*
 * A Gson TypeToken that captures the AttentionBean type for parsing, and holds the load callback
 * that created it.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;

class AttentionTypeToken extends TypeToken<AttentionBean> {
    final ByAttentionLoadCallback activity;

    AttentionTypeToken(ByAttentionLoadCallback activity) {
        this.activity = activity;
    }
}
