/*
 * Supplies the UserInfosBean type to JsonUtil.fromJsonType via the fixed type argument; the stored
 * owner does not change it.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.UserInfosBean;

class HomepageUserInfoTypeToken extends TypeToken<UserInfosBean>{

    final HomepageUserInfoCallback owner;

    HomepageUserInfoTypeToken(HomepageUserInfoCallback loadCallback){
        owner = loadCallback;
    }
}
