/*
 * Turns one page of AtMeBean JSON into rows of AiteActivity's adapter. When clearFirst is set the
 * page replaces the list, as on a refresh; otherwise it is appended. On failure it pauses
 * load-more so the adapter shows its error footer, stops the pull-to-refresh spinner and hides the
 * loading indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class AiteLoadCallback extends HttpCallback {
    final AiteActivity activity;
    final boolean clearFirst;

    AiteLoadCallback(AiteActivity activity, boolean clearFirst) {
        this.activity = activity;
        this.clearFirst = clearFirst;
    }

    @Override
    public void onSuc(String result) {
        List<AtMeBean.ResultBean> beanList = new ArrayList<>();
        AtMeBean atMeBean = new Gson().fromJson(result, new AtMeBeanToken(this).getType());
        beanList.addAll(atMeBean.getResult());
        // Clearing only after parsing keeps the old rows on screen if Gson throws on the response.
        if (clearFirst)
            activity.adapter.clear();
        activity.adapter.addAll(beanList);
        activity.dismissLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // A failed load-more gives its page back, so a retry from the error footer asks for it
        // again.
        if (!clearFirst)
            activity.pageNum--;
        activity.adapter.pauseMore();
        activity.recyclerView.setRefreshing(false);
        activity.dismissLoading();
    }
}
