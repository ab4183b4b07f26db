/*
 * Shows a paged list of the user's likes in an EasyRecyclerView that supports pull-to-refresh and
 * load-more. onCreate finds the views, then builds the adapter with its empty, more, no-more and
 * error layouts and starts the first refresh. After that it attaches the listeners. requestLikes
 * is the single entry for every load: a refresh, an "update_my_like" bus event and the more footer
 * all call it, and it keeps pageNum in step. Tapping a row opens the comment detail screen for the
 * liked post or comment.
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

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的赞页面
 */
public class MyLikesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {
    private static final int INITIAL_PAGE = 1;
    /**
     * Sent as the "from" extra with every detail screen opened from this list.
     */
    private static final int REQUEST_FROM = 500;
    public int pageNum = INITIAL_PAGE;
    public int pageSize = 20;
    /**
     * True only until the first request, so addEmptyView runs once per activity.
     */
    private boolean firstLoad = true;
    private ImageView backView;
    private TextView titleView;
    EasyRecyclerView recyclerView;
    RecyclerArrayAdapter<MyLikesBean.ResultBean> adapter;
    /**
     * Field initializers run during construction, so this holds the activity itself.
     */
    Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_likes);
        EventBus.getDefault().register(this);
        initViews();
        initData();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus 消息
     */
    @Subscribe
    public void onEventMainThread(FirstEvent first) {
        switch (first.getMsg()) {
            case "update_my_like":
                requestLikes(true);
                break;
            default:
                break;
        }
    }

    /**
     * Must run before initData, which uses titleView and recyclerView.
     */
    private void initViews() {


        backView = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_center);

        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);


    }

    private void initData() {
        titleView.setText(R.string.mine_likes);

        adapter = new MyLikesAdapter(this, this);
        // setAdapterWithProgress shows the list's progress view until data arrives.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setEmptyView(R.layout.no_data);
        recyclerView.showEmpty();
        // Passing this registers onLoadMore, which the adapter calls when the more footer comes
        // into view.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // The error footer gets its own listener, so a failed page can be retried from the footer.
        adapter.setError(R.layout.view_error, new MyLikesLoadListener(this));
        // Runs before bindListeners; the first request does not depend on the refresh listener
        // being attached.
        onRefresh();
    }

    /**
     * 请求点赞列表
     *
     * @param isRefresh 刷新方式 true：刷新 ，false：加载更多
     */
    public void requestLikes(final boolean isRefresh) {

        // Example: the first call (from initData) adds the empty view and clears firstLoad; later
        // refreshes and load-mores skip it.
        if (firstLoad) {
            addEmptyView();
        }
        firstLoad = false;
        // pageNum moves before the request is sent. Starting from 1, two load-mores request pages
        // 2 and 3, and a refresh or "update_my_like" event goes back to page 1.
        if (isRefresh) {
            pageNum = 1;
        } else {

            pageNum++;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("page_size", pageSize + "");
        params.put("page_num", pageNum + "");
        params.put("role_type", "2");

        // The callback gets isRefresh, so it can tell a first page from a following one.
        HttpUtil.postByMap("http://api.service.example/friend/Newsattindex/like_lists", params,
                new MyLikesResponseCallback(this, isRefresh));
    }


    private void bindListeners() {
        backView.setOnClickListener(this);
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        requestLikes(false);
    }

    @Override
    public void onRefresh() {
        requestLikes(true);
    }

    @Override
    public void onItemClick(int position) {
        MyLikesBean.ResultBean bean = adapter.getItem(position);
        // Rows whose post has no user info do nothing when tapped.
        if (bean.getNews_info().getUser_info() != null) {
            // For type 0 the post id comes from the like record itself; for any other type it
            // comes from the attached comment info. All other extras are the same in both cases.
            if (bean.getType() == 0) {
                Intent intent = new Intent(this, CommentDetialActivity.class);
                intent.putExtra("newsId", bean.getNews_id());
                intent.putExtra("from", REQUEST_FROM);
                intent.putExtra("role_type_ed", bean.getRole_type());
                intent.putExtra("news_comment_id", bean.getNews_comment_id());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CommentDetialActivity.class);
                intent.putExtra("newsId", bean.getComment_info().getNews_id());
                intent.putExtra("from", REQUEST_FROM);
                intent.putExtra("role_type_ed", bean.getRole_type());
                intent.putExtra("news_comment_id", bean.getNews_comment_id());
                startActivity(intent);
            }
        }
    }
}
