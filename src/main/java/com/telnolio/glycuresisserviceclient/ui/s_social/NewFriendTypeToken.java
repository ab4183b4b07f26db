/*
 * Gson TypeToken for AttentionBean, used by NewFriendResponseCallback to parse a page of new
 * friends.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;

class NewFriendTypeToken extends TypeToken<AttentionBean> {
    final NewFriendResponseCallback parent;

    NewFriendTypeToken(NewFriendResponseCallback parent) {
        this.parent = parent;
    }
}
