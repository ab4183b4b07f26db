/*
 * Gson TypeToken subclass whose getType() yields MyServiceBean; it also holds the callback that
 * created it.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;

class OngoingOrdersTypeToken extends TypeToken<MyServiceBean> {
    final OngoingOrdersCallback owner;

    OngoingOrdersTypeToken(OngoingOrdersCallback owner) {
        this.owner = owner;
    }
}
