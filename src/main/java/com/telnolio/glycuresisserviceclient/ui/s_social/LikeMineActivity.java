/*
 * Lists the likes the user has received, paged 20 at a time, with pull-to-refresh and load-more on
 * an EasyRecyclerView. onCreate registers with EventBus, builds the views, installs LikeAdapter
 * and starts the first refresh, then attaches listeners. Refresh, load-more and an update_like_me
 * event all load through loadLikes. Leaving by the back arrow or the system back key posts a
 * praise event, and tapping a like opens CommentDetialActivity with that item's news id.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.MyLikesBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class LikeMineActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {

    EasyRecyclerView recyclerView;
    Context context = this;
    private ImageView backButton;
    private TextView titleView;
    private TextView rightView;
    /**
     * 1 after a refresh, then raised by one before each load-more request. Refresh, more, more
     * sends pages 1, 2 and 3, whether or not earlier requests succeeded.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * showLoading runs only on the first loadLikes call; later calls skip it.
     */
    private boolean firstLoad = true;

    private static final int COMMENT_FROM = 200;

    private static final String FROM_WHERE_KEY = "from_where";

    private static final int FROM_WHERE_AITE = 3;

    private static final int REQUEST_SOURCE = 2;
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<MyLikesBean.ResultBean> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_mine);
        // Registered in onCreate and unregistered in onDestroy, so the bus stops delivering to,
        // and referencing, this activity once it is destroyed.
        EventBus.getDefault().register(this);
        initViews();
        initData();
        initListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * No threadMode is given, so EventBus delivers on the posting thread; the method name does not
     * select the main thread.
     */
    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Messages other than update_like_me are ignored.
        switch (event.getMsg()) {
            //刷新点赞列表
            case "update_like_me":
                loadLikes(true);
                break;
        }
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_center);
        rightView = (TextView) findViewById(R.id.tv_right);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshingColorResources(R.color.green_topbar,R.color.green_pie,R.color.blue_54E2C2,R.color .green_ring);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightView.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        titleView.setText(R.string.like_me);
        rightView.setText(getString(R.string.setting));
        // The adapter is assigned inside the call so the later setMore, setError and listener
        // calls use the same instance.
        recyclerView.setAdapterWithProgress(adapter = new LikeAdapter(this, this));
        recyclerView.setEmptyView(R.layout.no_data);
        recyclerView.showEmpty();
        // Reaching the more footer calls onLoadMore on this activity; the error footer is given
        // LikeLoadMoreListener instead.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new LikeLoadMoreListener(this));
        // The first request starts here, before initListeners attaches the refresh and item-click
        // listeners.
        onRefresh();
    }

    /**
     * 设置监听
     */
    private void initListeners() {
        backButton.setOnClickListener(this);
        rightView.setOnClickListener(this);
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener) this);
    }

    public void loadLikes(boolean refresh) {

        if (firstLoad) {
            showLoading();
        }
        firstLoad = false;
        if (refresh) {
            pageNum = 1;
        } else {
            ++pageNum;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_size", pageSize + "");
        params.put("page_num", pageNum + "");
        // role_type_ed is fixed at 2 for this list.
        params.put("role_type_ed", "2");
        HttpUtil.postByMap("http://api.sugar-care.example/friend/Newsattindex/liked_lists", params, new LikeListCallback(this, refresh));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // finish does not stop this method, so the praise event is still posted.
                finish();
                //退出时发送消息通知首页更新点赞数据
                EventBus.getDefault().post(new FirstEvent("praise"));
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, AiteSettingActivity.class);
                intent.putExtra(FROM_WHERE_KEY, FROM_WHERE_AITE);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posting here as well means both exit paths send the praise event.
        super.onBackPressed();
        //退出时发送消息通知首页更新点赞数据
        EventBus.getDefault().post(new FirstEvent("praise"));
    }

    /**
     * 每个条目的点击监听
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        MyLikesBean.ResultBean bean = adapter.getItem(position);
        // Likes whose post carries no user info are ignored.
        if (bean.getNews_info().getUser_info() == null) {
            return ;
        }
        // Type 0 takes the news id from the like itself and adds from=COMMENT_FROM. Any other type
        // takes it from comment_info and sends no from extra.
        if(bean.getType() == 0){
            Intent intent = new Intent(this, CommentDetialActivity.class);
            //传入newsId
            intent.putExtra("newsId", bean.getNews_id());
            intent.putExtra("from", COMMENT_FROM);
            intent.putExtra("role_type_ed", bean.getRole_type());
            intent.putExtra("news_comment_id" ,bean.getNews_comment_id());
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, CommentDetialActivity.class);
            //传入newsId
            intent.putExtra("newsId", bean.getComment_info().getNews_id());
            intent.putExtra("role_type_ed", bean.getRole_type());
            intent.putExtra("news_comment_id" ,bean.getNews_comment_id());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        loadLikes(false);

    }

    @Override
    public void onRefresh() {
        loadLikes(true);
    }
}
