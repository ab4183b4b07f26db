/*
 * Turns one page of the comment list reply into rows of MyCommentActivity's adapter. The refresh
 * flag, fixed at construction, chooses between replacing the rows and appending to them. On
 * failure it also decides whether pageNum is rolled back. Both paths end by calling
 * activity.finishLoading().
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class CommentListCallback extends HttpCallback {

    final MyCommentActivity activity;
    final boolean refresh;

    CommentListCallback(MyCommentActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuc(String rawJson) {
        try {
            LogUtil.debug(rawJson);
            List<CommentListBean.ResultBean> data = new ArrayList<>();
            // Gson parses through CommentListTypeToken; a malformed reply throws
            // JsonSyntaxException, which is caught below, and the adapter is then left as it was.
            CommentListBean dynamicListBean = new Gson().fromJson(rawJson, new CommentListTypeToken(this).getType());
            LogUtil.debug(rawJson);
            data.addAll(dynamicListBean.getResult());
            // Clearing comes after parsing, so a reply that fails to parse keeps the old rows on
            // screen.
            if (refresh) {
                activity.adapter.clear();
            }
            activity.adapter.addAll(data);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so loading is finished even when parsing throws
        // JsonSyntaxException.
        activity.finishLoading();
    }

    /**
     * On failure a load-more gives its page back, the error footer offers a retry and the refresh
     * indicator stops before loading ends.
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
