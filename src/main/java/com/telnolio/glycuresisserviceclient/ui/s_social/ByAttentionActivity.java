/*
 * Shows a paged list of the users a given user follows: either the signed-in worker's own list or
 * another user's. onCreate reads the followed user id and role from the intent, registers with
 * EventBus and binds the views, then builds the adapter, which fires the first refresh at once.
 * Pull-to-refresh goes through loadAttentionList, and ByAttentionLoadCallback handles the
 * response. Tapping a row opens that user's homepage. Leaving by back or by the title-bar arrow
 * posts an "attention" FirstEvent, and receiving that event rebuilds the adapter and reloads.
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
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ByAttentionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.recyclerview_attention)
    EasyRecyclerView mRecyclerviewAttention;

    /**
     * Page last requested. loadAttentionList resets it to 1 on refresh and adds one otherwise, so
     * a refresh followed by two load-more calls leaves it at 3.
     */
    int pageNum = 1;
    RecyclerArrayAdapter<AttentionBean.ResultBean> adapter;
    List<AttentionBean.ResultBean> attentionList;
    Context context = this;
    /**
     * Id whose follow list is shown; it is 0 when the intent has no "followed_user_id". It is
     * compared with the worker id to choose between the own-list and other-user endpoints.
     */
    int followedUserId;
    private int roleType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ButterKnife.bind(this);
        followedUserId = getIntent().getIntExtra("followed_user_id", 0);
        roleType = getIntent().getIntExtra("role_type_ed", 0);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives FirstEvent
        // posts for the whole lifetime of the activity.
        EventBus.getDefault().register(this);
        initViews();
        initAdapter();
        setListeners();
    }

    private void setListeners() {
        mIvLeft.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        mRecyclerviewAttention.setRefreshListener(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new FirstEvent("attention"));
    }

    /**
     * 加载关注列表
     *
     * @param isRefresh 是否是刷新（下来刷新，还是下拉自动加载更多）
     */
    private void loadAttentionList(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }
        Map map = new HashMap();
        map.put("page_num", "" + pageNum);
        map.put("page_size", "10");
        map.put("role_type_user", "2");
        // For another user the request carries that user's id and the role from the intent; for
        // the worker's own list only the role is sent, fixed at "2". Example: worker id 7 and
        // followedUserId 9 send followed_user_id "9" to the other_followed_lists endpoint.
        if (followedUserId != Worker.getInstance().getId()) {

            map.put("followed_user_id", "" + followedUserId);
            map.put("role_type_ed", "" + roleType);
        } else {
            map.put("role_type_ed", "2");
        }
        String url = followedUserId == Worker.getInstance().getId()
                ? "http://api.example/friend/Newsattindex/followed_lists"
                : "http://api.example/friend/Newsattindex/other_followed_lists";

        HttpUtil.postByMap(url, map, new ByAttentionLoadCallback(ByAttentionActivity.this, isRefresh));
        // The refresh spinner is cleared as soon as the request is sent, not when the callback
        // returns.
        mRecyclerviewAttention.setRefreshing(false);
    }

    public void initViews() {
        mTvCenter.setText(getString(R.string.by_attention));
        mIvLeft.setVisibility(View.VISIBLE);
        mRecyclerviewAttention.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        mRecyclerviewAttention.setEmptyView(R.layout.view_none_byattention);
        mRecyclerviewAttention.setLayoutManager(new LinearLayoutManager(this));
    }

    public void initAdapter() {
        adapter = new AttentionListAdapter(this, context);
        mRecyclerviewAttention.setAdapterWithProgress(adapter);
        adapter.setError(R.layout.view_error, new ByAttentionRefreshListener(ByAttentionActivity.this));
        adapter.setOnItemClickListener(this);
        // Loads page one right away, so every call to initAdapter, including one triggered by an
        // "attention" event, starts with a new adapter and a fresh load.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                EventBus.getDefault().post(new FirstEvent("attention"));
                break;
            case R.id.btn_publish_dynamic:
                startActivity(new Intent(this, AddDynamicActivity.class).putExtra("topicId", 0).putExtra("topicName", "hage"));
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadAttentionList(true);
    }

    @Override
    public void onLoadMore() {
        loadAttentionList(false);
    }

    @Override
    public void onItemClick(int position) {
        LogUtil.debug("条目" + position + "被点击了。。。");
        // Reads from the adapter's full data list, so position indexes the loaded items. That
        // row's follow_user_id and role_type choose the homepage to open.
        AttentionBean.ResultBean resultBean = adapter.getAllData().get(position);
        startActivity(new Intent(context, HomepageActivity.class).putExtra("user_id", resultBean.getFollow_user_id()).putExtra("role_type", resultBean.getRole_type()));
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Only the "attention" message is handled; any other FirstEvent message is ignored.
        switch (event.getMsg()) {
            case "attention":
                initAdapter();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
