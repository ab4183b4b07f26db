package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;

/**
 * Gson TypeToken for MyLikesBean, used by MyLikesResponseCallback to parse a likes page.
 */
class MyLikesTypeToken extends TypeToken<MyLikesBean> {
    final MyLikesResponseCallback parent;

    MyLikesTypeToken(MyLikesResponseCallback parent) {
        this.parent = parent;
    }
}
