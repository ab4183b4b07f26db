package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.MoreFriendBean;
import com.telnolio.glycuresisserviceclient.util.NetCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class MoreFriendsCallback extends NetCallback {

    /**
     * The Activity.
     */
    final MoreFriendsActivity activity;
    /**
     * The Refresh.
     */
    final boolean refresh;

    /**
     * Instantiates a new More friends callback.
     *
     * @param activity the activity
     * @param refresh  the refresh
     */
    MoreFriendsCallback(MoreFriendsActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * finishLoading runs after parsing and the adapter calls. Any exception is printed and
     * loading is still finished.
     */
    @Override
    public void onRawResponse(String rawJson, int responseId) {
        try {
            List<MoreFriendBean.ResultBean> data = new ArrayList<>();
            MoreFriendBean friendBean = new Gson().fromJson(rawJson, new MoreFriendsTypeToken(this).getType());
            data.addAll(friendBean.getResult());
            if (refresh) {
                activity.adapter.clear();
            }
            activity.adapter.addAll(data);
            activity.finishLoading();
        } catch (Exception e) {
            e.printStackTrace();
            activity.finishLoading();
        }
    }

    /**
     * Network errors do nothing here: no adapter call and no finishLoading.
     */
    @Override
    public void onErr(Call call, IOException e) {

    }
}
