/*
 * Gson type token for SearchFriendBean. getType() gives the full type for parsing friend search
 * pages, and the token keeps a reference to the activity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;

class SearchFriendPageTypeToken extends TypeToken<SearchFriendBean> {
    final SearchSocialActivity activity;

    SearchFriendPageTypeToken(SearchSocialActivity activity) {
        this.activity = activity;
    }
}
