/*
 * Applies a page of new-friend results to NewFriendActivity. Success replaces dataList with the
 * parsed page, clears the adapter on a refresh, appends the page, shows an empty view when nothing
 * is listed and then picks the footer. Failure sets an error footer and either the empty view
 * (refresh) or a no-more footer, then stops the spinner.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

class NewFriendResponseCallback extends HttpCallback {
    final NewFriendActivity activity;
    final boolean isRefresh;

    NewFriendResponseCallback(NewFriendActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuc(String str) {
        // dataList is rebuilt for each response, so it holds only the latest page, not every row
        // shown.
        this.activity.dataList = new ArrayList<>();
        AttentionBean attentionBean = (AttentionBean) JsonUtil.fromJsonType(str, new NewFriendTypeToken(this).getType());
        this.activity.dataList.addAll(attentionBean.getResult());
        if (isRefresh && null != this.activity.adapter) {
            this.activity.adapter.clear();
        }
        this.activity.adapter.addAll(this.activity.dataList);
        // The empty view appears only when the adapter holds no rows at all, so an empty later
        // page keeps earlier rows visible.
        if (this.activity.adapter.getAllData().size() == 0
                && (this.activity.dataList == null || this.activity.dataList.size() == 0)) {
            this.activity.mRecyclerviewAttention.setEmptyView(R.layout.view_none_newfriend);
            this.activity.mRecyclerviewAttention.showEmpty();
        }
        // Footers are set only when paging applies: a full first page of 10 or any later page. For
        // example, a first page of 7 rows sets neither footer.
        if (this.activity.dataList.size() >= 10 || this.activity.pageNum > 1) {
            // With a page size of 10, a valid page adds a load-more footer. The activity's context
            // must implement OnLoadMoreListener, or the cast throws ClassCastException.
            if (HttpUtil.isPageValid(this.activity.pageNum, 10, this.activity.dataList))
                this.activity.adapter.setMore(R.layout.view_more, (com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener) this.activity.context);
            else
                this.activity.adapter.setNoMore(R.layout.view_nomore);
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        this.activity.adapter.pauseMore();
        this.activity.adapter.addAll(new ArrayList());
        this.activity.adapter.setError(R.layout.view_empty);
        if (isRefresh) {
            this.activity.mRecyclerviewAttention.setEmptyView(R.layout.view_none_newfriend);
            this.activity.mRecyclerviewAttention.showEmpty();
        } else {
            this.activity.adapter.setNoMore(R.layout.view_nomore);
        }
        this.activity.mRecyclerviewAttention.setRefreshing(false);
    }
}
