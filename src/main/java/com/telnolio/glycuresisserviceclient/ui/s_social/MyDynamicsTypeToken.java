/*
 * Gson TypeToken for ConversationBean, used by MyDynamicsResponseCallback to parse one page of
 * dynamics.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;

class MyDynamicsTypeToken extends TypeToken<ConversationBean> {
    final MyDynamicsResponseCallback parent;

    MyDynamicsTypeToken(MyDynamicsResponseCallback parent) {
        this.parent = parent;
    }
}
