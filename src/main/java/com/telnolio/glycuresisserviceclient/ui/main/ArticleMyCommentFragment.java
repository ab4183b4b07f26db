/*
 * Shows a paged list of comment results loaded by HTTP POST, with pull-to-refresh, a load-more
 * footer, an error footer and an empty view. onCreate builds the adapter, initView wires it into
 * the EasyRecyclerView and starts the first load, and later pages come from onLoadMore or a
 * refresh. loadComments sends each request, and MyCommentCallback writes back into this fragment's
 * adapter, recyclerView and pageNum, so those fields are state shared between the two.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleMyCommentBean;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ArticleMyCommentFragment extends BaseFragment implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleMyCommentBean.ResultBean> adapter;
    EasyRecyclerView recyclerView;
    /**
     * Next page to request; loadComments(true) resets it to 1, and the callback adds one after
     * each successful response.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in initView because initView hands it to the list and registers
        // its footers on it.
        this.adapter = new ArticleMyCommentAdapter(this, getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_comment_me;
    }

    @Override
    protected void initView(View view) {
        this.recyclerView = (EasyRecyclerView) view.findViewById(R.id.rv_comment_article);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapterWithProgress(this.adapter);
        this.recyclerView.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.no_data, null);
        ((TextView) inflate.findViewById(R.id.tv_empty)).setText(R.string.no_article_comment);
        this.recyclerView.setEmptyView(inflate);
        // The progress view stays up until the first response fills the adapter or the empty view
        // takes over.
        this.recyclerView.showProgress();
        // The adapter calls onLoadMore when the load-more footer comes into view.
        this.adapter.setMore(R.layout.view_more, this);
        this.adapter.setNoMore(R.layout.view_nomore);
        this.adapter.setError(R.layout.view_error, new MyCommentRetryListener(this));
        this.recyclerView.setRefreshListener(new MyCommentRefreshListener(this));
        loadComments(true);
    }

    @Override
    protected void onFirstShow() {
    }

    @Override
    public void onLoadMore() {
        loadComments(false);
    }

    @Override
    protected void onHide() {
    }

    /**
     * A true z starts over. With pageSize 20, a refresh sends page_num "1" and page_size "20", and
     * after success the callback leaves pageNum at 2, so the next load-more asks for page 2. z
     * also goes to the callback to decide whether the list is cleared first.
     */
    void loadComments(boolean z) {
        if (z) {
            this.pageNum = 1;
        }
        Map hashMap = new HashMap();
        hashMap.put("role_type", "2");
        hashMap.put("page_num", this.pageNum + "");
        hashMap.put("page_size", this.pageSize + "");
        HttpUtil.postByMap("http://api.service.example/webapp/articlemanagementindex/commentLists", hashMap, new MyCommentCallback(this, z));
    }
}
