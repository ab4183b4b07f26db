/*
 * Fills AttentionActivity's list from one page of AttentionBean JSON, with clearFirst telling a
 * refresh apart from a load-more append. activity.items is replaced on every success, so it holds
 * only the latest page while the adapter holds every row shown. When the adapter ends up empty, an
 * empty view matching attentionType is installed. A load-more or no-more footer is then chosen
 * from the page size and pageNum. On failure the first page shows the empty view and later pages
 * get the no-more footer.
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

//我关注的+关注我的
class AttentionLoadCallback extends HttpCallback {
    final AttentionActivity activity;
    private final boolean clearFirst;

    AttentionLoadCallback(AttentionActivity activity, boolean clearFirst) {
        this.activity = activity;
        this.clearFirst = clearFirst;
    }

    @Override
    public void onSuc(String result) {
        activity.items = new ArrayList<>();
        AttentionBean attentionBean = (AttentionBean) JsonUtil.fromJsonType(result, new AttentionBeanToken(this).getType());

        // A null parse result leaves the page empty, which leads to the empty view on a refresh.
        if (attentionBean != null)
            activity.items.addAll(attentionBean.getResult());

        if (clearFirst && activity.adapter != null)
            activity.adapter.clear();

        activity.adapter.addAll(activity.items);
        activity.adapter.notifyDataSetChanged();

        if (activity.adapter.getAllData().size() == 0) {//adapter中没值就设置setEmptyView
            if (activity.items == null || activity.items.size() == 0) {//adapter 中没值 并且 没加载到数据
                switch (activity.attentionType) {//1：我的关注，2：关注我的，3：最新加入的
                    case 1://我关注的
                        activity.mRecyclerviewAttention.setEmptyView(R.layout.view_none_attention);
                        break;
                    case 2://关注我的
                        // Only when followedUserId matches the id from Worker.getInstance() does
                        // the empty view offer a publish button; any other user's list gets the
                        // plain empty view.
                        if (activity.followedUserId == Worker.getInstance().getId()) {
                            activity.mRecyclerviewAttention.setEmptyView(R.layout.view_none_byattention);
                            // The button can only be found after setEmptyView has inflated the
                            // layout above.
                            Button btn = (Button) activity.mRecyclerviewAttention.findViewById(R.id.btn_publish_dynamic);
                            btn.setOnClickListener(new AttentionPublishClickListener(this));
                        } else {
                            activity.mRecyclerviewAttention.setEmptyView(R.layout.view_empty);
                        }
                        break;
                    case 3://最新加入的
                        activity.mRecyclerviewAttention.setEmptyView(R.layout.view_none_newfriend);
                        break;
                }
                activity.mRecyclerviewAttention.showEmpty();
            }
        }

        // With 10 as the page size, a first page of 4 rows sets no footer. A page of 10 rows, or
        // any later page, lets HttpUtil.isPageValid choose between the load-more and no-more
        // footers.
        if (activity.items.size() >= 10 || activity.pageNum > 1) {
            if (HttpUtil.isPageValid(activity.pageNum, 10, activity.items)) {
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
        // Stops the pull-to-refresh spinner whichever branch ran.
        activity.mRecyclerviewAttention.setRefreshing(false);
    }
}
