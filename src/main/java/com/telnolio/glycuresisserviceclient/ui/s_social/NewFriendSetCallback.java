/*
 * Parses a successful reply into NewsSetBean with Gson and, only when the type given at
 * construction is 0, sets the activity's mSwitchButtonSound from it. Other types and failed calls
 * leave the screen unchanged.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.NewsSetBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

class NewFriendSetCallback extends HttpCallback {
    final NewFriendSetActivity activity;
    /**
     * Fixed per instance, so each request needs its own callback built with the matching type.
     */
    private final int type;

    NewFriendSetCallback(NewFriendSetActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuc(String result) {
        NewsSetBean newsSetBean = new Gson().fromJson(result, NewsSetBean.class);
        // Only the read (doSubmit 0) syncs the switch; is_news_follow 1 means on.
        if (type == 0)
            activity.mSwitchButtonSound.setChecked(newsSetBean.getResult().getIs_news_follow() == 1);
    }

    @Override
    public void onErr(Call call, IOException e) {
    }
}
