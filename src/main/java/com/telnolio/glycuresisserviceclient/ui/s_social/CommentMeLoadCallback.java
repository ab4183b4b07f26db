/*
 * Parses one page of comments and either replaces or appends the adapter's rows, depending on the
 * refresh flag chosen per request.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class CommentMeLoadCallback extends HttpCallback{

    final CommentMeActivity activity;
    final boolean refresh;

    CommentMeLoadCallback(CommentMeActivity activity, boolean refresh){
        this.activity = activity;
        this.refresh = refresh;
    }
    @Override
    public void onSuc(String result) {
        List<CommentMeBean.ResultBean> info = new ArrayList<>();
        // Parsing happens before clear(), so a response Gson cannot read throws before the old
        // rows are removed.
        CommentMeBean bean = new Gson().fromJson(result,new CommentMeTypeToken(this).getType());
        List<CommentMeBean.ResultBean> des = bean.getResult();
        info.addAll(des);
        // A refresh empties the adapter first, so the new page replaces the list; a load-more
        // request appends after the existing rows.
        if (refresh) {
            activity.adapter.clear();
        }
        activity.adapter.addAll(info);
        activity.hideLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // On failure the error footer offers a retry and the refresh spinner is stopped.
        activity.adapter.pauseMore();
        activity.recyclerView.setRefreshing(false);
        activity.hideLoading();
    }
}
