/*
 * Shows a paged user list in one of three modes picked by the "attention_type" extra: 1 lists
 * users that followed_user_id follows, 2 lists users who follow them, 3 lists new followers of the
 * signed-in worker. onCreate binds views with Butter Knife, reads the extras, builds the adapter
 * and requests page 1. loadData picks the request keys and address from the mode and from whether
 * the target is the signed-in worker with role type 2, and hands the reply to
 * AttentionLoadCallback. Leaving posts "attention" or "newfriend" on EventBus; receiving
 * "attention" builds a new adapter and reloads, and tapping a row opens HomepageActivity for that
 * user.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.recyclerview_attention)
    EasyRecyclerView mRecyclerviewAttention;
    /**
     * 1-based page last requested, set before the request is sent.
     */
    int pageNum = 1;
    /**
     * The user whose lists are shown; 0 when the extra is missing.
     */
    int followedUserId;
    /**
     * Chooses the mode: 1, 2 and 3 as above; with any other value initViews uses the default title
     * and loadData adds no mode keys.
     */
    int attentionType = 0;
    private int roleType;
    Context context = this;
    List<AttentionBean.ResultBean> items;
    RecyclerArrayAdapter<AttentionBean.ResultBean> adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        // Must come before initViews, which uses the bound fields; the extras are read first
        // because initViews and initAdapter switch on them.
        ButterKnife.bind(this);
        followedUserId = getIntent().getIntExtra("followed_user_id", 0);
        roleType = getIntent().getIntExtra("role_type_ed", 0);
        attentionType = getIntent().getIntExtra("attention_type", 0);
        EventBus.getDefault().register(this);
        initViews();
        // Runs before initListeners, which calls setOnItemClickListener on adapter and would fail
        // if adapter were still null.
        initAdapter();
        initListeners();
    }

    private void initListeners() {
        mIvLeft.setOnClickListener(this);
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);

        mRecyclerviewAttention.setRefreshListener(this);
        // The right header text is only clickable in mode 3, the only mode that shows it.
        if (attentionType == 3) {
            mTvRight.setOnClickListener(this);
        }
    }

    /**
     * Refresh resets pageNum to 1, otherwise it grows by one; page_size is fixed at "10".
     */
    private void loadData(boolean isRefresh) {
        Map map = new HashMap();
        if (isRefresh)
            pageNum = 1;
        else
            pageNum++;
        map.put("page_num", pageNum + "");
        map.put("page_size", "10");
        String url = "";
        switch (attentionType) {
            case 1://关注的用户列表
                LogUtil.debug("dbg-----> " + (followedUserId == Worker.getInstance().getId()) + (roleType == 2));
                // The signed-in worker viewing their own list as role type 2 only sends role_type;
                // for example, viewing user 57 with role type 1 sends follow_user_id "57",
                // role_type "1" and role_type_user "2" instead.
                if (followedUserId == Worker.getInstance().getId() && roleType == 2) {
                    LogUtil.debug("dbg-----> myself");
                    map.put("role_type", "2");
                } else {
                    map.put("follow_user_id", followedUserId + "");
                    map.put("role_type", roleType + "");
                    map.put("role_type_user", "2");
                    LogUtil.debug("dbg-----> other");
                }
                // Uses the same test as the branch above, so the keys and the address always match
                // the same case.
                url = (followedUserId == Worker.getInstance().getId() && roleType == 2)
                        ? "http://api.service.example/friend/Newsattindex/follow_lists"
                        : "http://api.service.example/friend/Newsattindex/other_follow_lists";
                break;
            case 2://被关注的用户列表
                // Same own-or-other test as mode 1, but with followed_user_id and role_type_ed
                // keys.
                if (followedUserId == Worker.getInstance().getId() && roleType == 2) {
                    map.put("role_type_ed", "2");
                } else {
                    map.put("followed_user_id", followedUserId + "");
                    map.put("role_type_ed", roleType + "");
                    map.put("role_type_user", "2");
                }
                url = (followedUserId == Worker.getInstance().getId() && roleType == 2)
                        ? "http://api.service.example/friend/Newsattindex/followed_lists"
                        : "http://api.service.example/friend/Newsattindex/other_followed_lists";
                break;
            case 3://新的关注者列表
                // Mode 3 always lists the signed-in worker's own new followers, so no user id is
                // sent.
                map.put("role_type_ed", "2");
                url = "http://api.service.example/friend/Newsattindex/new_followed_lists";
                break;
        }
        HttpUtil.postByMap(url, map, new AttentionLoadCallback(this, isRefresh));
        // Runs right after the request is handed to HttpUtil, so the refresh spinner stops without
        // waiting for the reply.
        mRecyclerviewAttention.setRefreshing(false);
    }

    /**
     * Sets the header per mode, then the list look and, for modes 1 and 2, the empty view.
     */
    public void initViews() {
        mIvLeft.setVisibility(View.VISIBLE);
        switch (attentionType) {
            case 1://关注的用户列表
                mTvCenter.setText(getString(R.string.attentions));
                mTvRight.setVisibility(View.GONE);
                break;
            case 2://被关注的用户列表
                mTvRight.setVisibility(View.GONE);
                mTvCenter.setText(getString(R.string.by_attention));
                break;
            case 3:
                mIvLeft.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvRight.setText(getString(R.string.setting));

                mTvCenter.setText(getString(R.string.tv_new_friend));
                break;
            default:
                mTvRight.setVisibility(View.GONE);
                mTvCenter.setText("糖友的搜索结果");
                break;
        }

        mRecyclerviewAttention.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        mRecyclerviewAttention.setLayoutManager(new LinearLayoutManager(this));
        // Line height and inset are given in dp and turned into pixels with DensityUtil.
        DividerDecoration divide = new DividerDecoration(Color.parseColor("#d4d4d4"),
                DensityUtil.dip2px(this, 1),
                DensityUtil.dip2px(this, 20), 0);

        divide.setDrawLastItem(false);
        divide.setDrawHeaderFooter(false);
        mRecyclerviewAttention.addItemDecoration(divide);
        // In mode 2 the empty layout depends only on the user id, unlike loadData, which also
        // checks roleType; modes 3 and others set no empty view here.
        switch (attentionType) {
            case 1://关注的用户列表
                mRecyclerviewAttention.setEmptyView(R.layout.view_none_attention);
                break;
            case 2://被关注的用户列表
                if (followedUserId == Worker.getInstance().getId()) {
                    mRecyclerviewAttention.setEmptyView(R.layout.view_none_byattention);
                } else {
                    mRecyclerviewAttention.setEmptyView(R.layout.view_empty);
                }
                break;
        }
    }

    /**
     * Each call creates a new adapter and replaces the previous one, then requests page 1; it runs
     * from onCreate and again for each "attention" message.
     */
    public void initAdapter() {
        mRecyclerviewAttention.setAdapterWithProgress(adapter = new AttentionAdapter(this, context));
        // Tapping the error footer is handled by AttentionLoadMoreListener, which receives this
        // activity.
        adapter.setError(R.layout.view_error, new AttentionLoadMoreListener(this));
        // Needed on every call because a fresh adapter has no click listener yet.
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // The back arrow posts "attention" for types 1 and 2, "newfriend" for type 3, and nothing
        // for other types. System back posts "newfriend" for type 3 and "attention" otherwise.
        switch (v.getId()) {
            case R.id.iv_left:
                // finish does not end this method, so the message below is still posted.
                finish();
                switch (attentionType) {
                    case 1:
                        EventBus.getDefault().post(new FirstEvent("attention"));
                        break;
                    case 2:
                        EventBus.getDefault().post(new FirstEvent("attention"));
                        break;
                    case 3:
                        EventBus.getDefault().post(new FirstEvent("newfriend"));
                        break;
                }
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, NewFriendSetActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mode 3 posts "newfriend"; every other mode, including unknown ones, posts "attention".
        EventBus.getDefault().post(new FirstEvent(attentionType == 3 ? "newfriend" : "attention"));
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onItemClick(int position) {
        // Reads the row from the adapter's current data, which initAdapter replaces on each
        // reload.
        AttentionBean.ResultBean resultBean = adapter.getAllData().get(position);
        switch (attentionType) {
            case 1:
                // Mode 1 rows describe followed users, so their followed id and role_type_ed are
                // passed; modes 2 and 3 rows describe followers, so their follow id and role_type
                // are passed; other modes ignore taps.
                startActivity(new Intent(context, HomepageActivity.class).putExtra("user_id", resultBean.getFollowed_user_id()).putExtra("role_type", resultBean.getRole_type_ed()));
                break;
            case 2:
            case 3:
                startActivity(new Intent(context, HomepageActivity.class).putExtra("user_id", resultBean.getFollow_user_id()).putExtra("role_type", resultBean.getRole_type()));
                break;
        }

    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Any AttentionActivity still registered also receives the "attention" message these
        // screens post when closed, so its list is rebuilt from page 1.
        switch (event.getMsg()) {
            case "attention":
                initAdapter();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
