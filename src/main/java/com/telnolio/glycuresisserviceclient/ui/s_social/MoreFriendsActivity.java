/*
 * Shows paged search results for the keywords extra and opens HomepageActivity for a tapped
 * result. onCreate binds views, reads keywords in initViews, installs MoreFriendAdapter and fires
 * the first refresh in initAdapter, then attaches listeners. Refresh and load-more both go through
 * loadFriends, which moves the page number and issues a GET with the current page, size and
 * keywords.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MoreFriendBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多好友
 */
public class MoreFriendsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.recyclerview_attention)
    EasyRecyclerView mEasyRecyclerView;
    private String keywords;
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<MoreFriendBean.ResultBean> adapter;
    Context context = this;
    private int pageNum = 1;
    private List<MoreFriendBean.ResultBean> friends = new ArrayList<>();
    /**
     * Makes showLoading run only on the first loadFriends call.
     */
    private boolean firstLoad = true;
    public int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_friends);
        ButterKnife.bind(this);
        initViews();
        initAdapter();
        bindListeners();
    }

    /**
     * 设置监听
     */
    private void bindListeners() {
        mIvLeft.setOnClickListener(this);
        mEasyRecyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener) this);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Assigned inline so the following setError, setOnItemClickListener and setMore calls
        // configure the installed adapter.
        mEasyRecyclerView.setAdapterWithProgress(adapter = new MoreFriendAdapter(this,context));
        adapter.setError(R.layout.view_error, new MoreFriendsLoadMoreListener(this));
        adapter.setOnItemClickListener((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener) this);
        adapter.setMore(R.layout.view_more, this);
        // initViews has already read keywords, which the first request needs; the refresh listener
        // itself is attached later in bindListeners.
        onRefresh();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        keywords = getIntent().getStringExtra("keywords");
        mTvCenter.setText("糖友的搜索结果");
        mIvLeft.setVisibility(View.VISIBLE);
        mEasyRecyclerView.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        mEasyRecyclerView.setEmptyView(R.layout.view_none_attention);
        mEasyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 获取好友数据
     */
    public void loadFriends(boolean refresh) {
        if (firstLoad) {
            showLoading();
        }
        firstLoad = false;
        // Refresh restarts at page 1, and each load-more raises pageNum before sending, so a
        // refresh followed by two load-mores requests pages 1, 2 and 3.
        if (refresh) {
            pageNum = 1;
        } else {
            ++pageNum;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_num", pageNum + "");
        params.put("page_size", pageSize + "");
        params.put("keywords", keywords + "");
        params.put("role_type", "2");
        HttpUtil.getByMap("http://api.sugar-care.example/friend/friend_search/moreFriends", params, new MoreFriendsCallback(this, refresh));
        // The refreshing indicator is cleared here, straight after the request call.
        mEasyRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int i) {
        // The clicked position indexes the adapter's full data list directly.
        MoreFriendBean.ResultBean resultBean = adapter.getAllData().get(i);
        // user_id and role_type are the extra keys HomepageActivity reads in onCreate.
        startActivity(new Intent(context, HomepageActivity.class)
                .putExtra("user_id", resultBean.getUser_id())
                .putExtra("role_type", resultBean.getRole_type()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Triggered by the more footer set in initAdapter; it requests the next page.
        loadFriends(false);
    }

    @Override
    public void onRefresh() {
        loadFriends(true);
    }
}
