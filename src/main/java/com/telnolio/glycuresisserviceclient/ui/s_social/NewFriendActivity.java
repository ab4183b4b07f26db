/*
 * Lists the users who newly followed the current user, in a paged, pull-to-refresh
 * EasyRecyclerView. onCreate binds the views and reads the followed_user_id extra. It then
 * registers with EventBus, sets up the title bar and list, and creates the adapter and starts the
 * first refresh. Last, it attaches the listeners. requestNewFriends sends every page request and
 * hands the reply to NewFriendResponseCallback. Leaving by the back arrow or the back key posts a
 * "newfriend" bus event; an "attention" event rebuilds the adapter and reloads from page 1. The
 * right title button opens the settings screen for this list.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新的关注页面
 */
public class NewFriendActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    /**
     * Declared here, but the list shown comes from the adapter's own data.
     */
    List<AttentionBean.ResultBean> dataList;
    RecyclerArrayAdapter<AttentionBean.ResultBean> adapter;
    /**
     * 1-based page index; a refresh resets it and each load-more advances it before sending.
     */
    int pageNum = 1;
    Context context = this;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.recyclerview_attention)
    EasyRecyclerView mRecyclerviewAttention;
    int followedUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ButterKnife.bind(this);
        // Falls back to 0 when the starting intent has no followed_user_id extra.
        followedUserId = getIntent().getIntExtra("followed_user_id", 0);
        EventBus.getDefault().register(this);
        initViews();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        mIvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mRecyclerviewAttention.setRefreshListener(this);
        // The same listener is also set in initData; setting it twice has the same effect as
        // setting it once.
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);
    }

    /**
     * 请求新的关注
     */
    private void requestNewFriends(final boolean isRefresh) {
        // Example: after a refresh requests page 1, two load-mores request pages 2 and 3.
        if (isRefresh) {
            pageNum = 1;
        } else {

            pageNum++;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("page_num", "" + pageNum);
        // The page size here is fixed at 20 and is not held in a field.
        params.put("page_size", "20");
        params.put("role_type_ed", "2");

        HttpUtil.postByMap("http://api.service.example/friend/Newsattindex/new_followed_lists", params,
                new NewFriendResponseCallback(this, isRefresh));
        // This runs as soon as postByMap returns, not from the callback, so the refresh spinner is
        // stopped without waiting for the reply.
        mRecyclerviewAttention.setRefreshing(false);

    }

    /**
     * 初始化控件
     */
    public void initViews() {
        mIvLeft.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.setting));

        mTvCenter.setText(getString(R.string.tv_new_friend));
        mRecyclerviewAttention.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        mRecyclerviewAttention.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewAttention.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Creates the adapter, stores it in the field and attaches it with a progress view in one
        // step. Each call replaces the previous adapter and its rows.
        mRecyclerviewAttention.setAdapterWithProgress(adapter = new NewFriendAdapter(this, context));
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);
        // The first load is a refresh, so it always starts at page 1.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                // Both ways of leaving, this arrow and the back key, post the same "newfriend"
                // event so other screens can react.
                EventBus.getDefault().post(new FirstEvent("newfriend"));
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, NewFriendSetActivity.class));
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after the default back handling has begun closing the screen.
        EventBus.getDefault().post(new FirstEvent("newfriend"));
    }

    @Override
    public void onRefresh() {
        requestNewFriends(true);
    }

    @Override
    public void onLoadMore() {
        requestNewFriends(false);
    }

    @Override
    public void onItemClick(int position) {
        // The row is read from the adapter's current data, so position must index into the adapter
        // in use.
        AttentionBean.ResultBean bean = adapter.getAllData().get(position);
        startActivity(new Intent(context, HomepageActivity.class).putExtra("user_id", bean.getFollow_user_id()).
                putExtra("role_type", bean.getRole_type()));
    }

    /**
     * 接收EventBus 消息
     */
    @Subscribe
    public void onEventMainThread(FirstEvent first) {
        switch (first.getMsg()) {
            case "attention":
                // Rebuilding through initData drops the current rows and pages and starts again
                // from page 1 with a new adapter.
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so this destroyed activity no longer receives bus
        // events.
        EventBus.getDefault().unregister(this);
    }
}
