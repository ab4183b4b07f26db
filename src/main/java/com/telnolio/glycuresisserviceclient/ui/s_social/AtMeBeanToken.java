/*
 * Gson TypeToken whose getType() yields AtMeBean; AiteLoadCallback uses it to parse each response.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.AtMeBean;

class AtMeBeanToken extends TypeToken<AtMeBean> {
    final AiteLoadCallback callback;

    AtMeBeanToken(AiteLoadCallback callback) {
        this.callback = callback;
    }
}
