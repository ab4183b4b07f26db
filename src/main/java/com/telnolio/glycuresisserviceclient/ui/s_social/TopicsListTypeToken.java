/*
 * Gson TypeToken whose getType() yields TopicsListBean; TopicsListLoadCallback passes it to
 * JsonUtil.fromJsonType.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;

class TopicsListTypeToken extends TypeToken<TopicsListBean> {
    private final TopicsListLoadCallback callback;

    TopicsListTypeToken(TopicsListLoadCallback callback) {
        this.callback = callback;
    }
}
