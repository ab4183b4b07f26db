/*
 * Gson TypeToken subclass whose getType() yields MyServiceBean; it also holds the callback that
 * created it.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;

class EndOrdersTypeToken extends TypeToken<MyServiceBean> {
    final EndOrdersCallback owner;

    EndOrdersTypeToken(EndOrdersCallback owner) {
        this.owner = owner;
    }
}
