/*
 * Fills ByAttentionActivity's list from one page of AttentionBean JSON; clearFirst makes it
 * replace the shown rows instead of appending. attentionList is rebuilt from each response, so it
 * holds only the newest page. An empty adapter gets an empty view, and the page size and pageNum
 * decide between the load-more and no-more footers. On failure the first page shows the empty view
 * and later pages get the no-more footer.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.widget.Button;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

class ByAttentionLoadCallback extends HttpCallback {
    private final ByAttentionActivity activity;
    private final boolean clearFirst;

    ByAttentionLoadCallback(ByAttentionActivity activity, boolean clearFirst) {
        this.activity = activity;
        this.clearFirst = clearFirst;
    }

    @Override
    public void onSuc(String result) {
        activity.attentionList = new ArrayList<>();
        AttentionBean attentionBean = (AttentionBean) JsonUtil.fromJsonType(result, new AttentionTypeToken(this).getType());

        if (attentionBean != null)
            activity.attentionList.addAll(attentionBean.getResult());

        if (clearFirst && activity.adapter != null)
            activity.adapter.clear();

        activity.adapter.addAll(activity.attentionList);
        activity.adapter.notifyDataSetChanged();

        if (activity.adapter.getAllData().size() == 0) {//adapter中没值就设置setEmptyView
            if (activity.attentionList == null || activity.attentionList.size() == 0) {
                // When followedUserId matches Worker.getInstance().getId(), the empty view carries
                // a publish button; other users get the plain empty view.
                if (activity.followedUserId == Worker.getInstance().getId()) {
                    activity.mRecyclerviewAttention.setEmptyView(R.layout.view_none_byattention);
                    Button btn = (Button) activity.mRecyclerviewAttention.findViewById(R.id.btn_publish_dynamic);
                    // The activity itself must implement View.OnClickListener, and it handles the
                    // tap.
                    btn.setOnClickListener(activity);
                } else {
                    activity.mRecyclerviewAttention.setEmptyView(R.layout.view_empty);
                }
                activity.mRecyclerviewAttention.showEmpty();
            }
        }

        // Example with page size 10: pageNum 1 with 7 rows sets no footer, while pageNum 2 with
        // any count asks HttpUtil.isPageValid which footer to show.
        if (activity.attentionList.size() >= 10 || activity.pageNum > 1) {
            if (HttpUtil.isPageValid(activity.pageNum, 10, activity.attentionList)) {
                // activity.context must implement RecyclerArrayAdapter.OnLoadMoreListener, or this cast throws ClassCastException.
                activity.adapter.setMore(R.layout.view_more, (com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener) activity.context);
            } else {
                activity.adapter.setNoMore(R.layout.view_nomore);
            }
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.adapter.addAll(new ArrayList<>());
        if (activity.pageNum == 1) {
            activity.mRecyclerviewAttention.showEmpty();
            LogUtil.debug("showEmpty-------------->002");
        } else {
            activity.adapter.setNoMore(R.layout.view_nomore);
        }
        // Ends the pull-to-refresh spinner whatever the page number.
        activity.mRecyclerviewAttention.setRefreshing(false);
    }
}
