package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class LikeListCallback extends HttpCallback {

    final LikeMineActivity activity;
    final boolean refresh;

    LikeListCallback(LikeMineActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * With refresh set, adapter.clear() runs before the page reaches adapter.addAll(). A load-more skips
     * it.
     */
    @Override
    public void onSuc(String rawJson) {
        List<MyLikesBean.ResultBean> data = new ArrayList<>();
        MyLikesBean dynamicListBean = new Gson().fromJson(rawJson, new LikeListTypeToken(this).getType());
        data.addAll(dynamicListBean.getResult());
        if (refresh) {
            activity.adapter.clear();
        }
        activity.adapter.addAll(data);
        activity.finishLoading();
    }

    /**
     * On failure a load-more gives its page back, the error footer offers a retry and the refresh
     * indicator stops, so loading ends here too.
     */
    @Override
    public void onErr(Call call, IOException e) {
        if (!refresh) {
            activity.pageNum--;
        }
        activity.adapter.pauseMore();
        activity.recyclerView.setRefreshing(false);
        activity.finishLoading();
    }
}
