/*
 * Gson type token for SearchFriendBean. getType() gives the full type for parsing friend search
 * responses, and the token keeps a reference to the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;

class SearchFriendTypeToken extends TypeToken<SearchFriendBean> {
    final SearchSocialActivity activity;

    SearchFriendTypeToken(SearchSocialActivity activity) {
        this.activity = activity;
    }
}
