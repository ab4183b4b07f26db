/*
 * Lists the entries returned by the commented_lists endpoint, twenty per page, with
 * pull-to-refresh and load-more. initData attaches CommentMeAdapter with more, no-more and error
 * footers and triggers the first refresh. Every load goes through loadData, which picks the page
 * and passes the response to CommentMeLoadCallback. The EventBus messages "update_comment_me" and
 * "update_reply" reload page one while the activity lives, and leaving the screen posts a
 * "comment" FirstEvent. Tapping an item opens either the comment detail screen or the reply list.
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
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 评论我的
 */
public class CommentMeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Intent extra key telling AiteSettingActivity where it was opened from; this screen passes 2.
     */
    public static final String FROM_WHERE_KEY = "from_where";

    /**
     * Passed as "from" to both the detail screen and the reply screen opened from this list.
     */
    public static final int FROM_COMMENT_LIST = 300;
    public static final int DEFAULT_ROLE_TYPE = 2;
    EasyRecyclerView recyclerView;
    RecyclerArrayAdapter<CommentMeBean.ResultBean> adapter;
    Context context = this;

    private ImageView ivLeft;
    private TextView tvCenter;
    private TextView tvRight;
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True until the first loadData call, so the loading dialog shows only for the initial load
     * and not for later refreshes or load-more calls.
     */
    private boolean firstLoad = true;
    /**
     * Item count when the last load-more was sent. If no items arrived since, that page is asked
     * for again.
     */
    private int loadMoreStartCount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_me);
        EventBus.getDefault().register(this);
        initViews();
        initData();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        switch (event.getMsg()) {
            case "update_comment_me"://更新评论我的
                loadData(true);
                break;
            case "update_reply"://更新评论我的
                loadData(true);
                break;
        }
    }

    private void initViews() {
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvCenter = (TextView) findViewById(R.id.tv_center);
        tvRight = (TextView) findViewById(R.id.tv_right);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvRight.setVisibility(View.VISIBLE);

    }

    private void initData() {
        tvCenter.setText(R.string.comment_me);
        tvRight.setText(getString(R.string.setting));
        adapter = new CommentMeAdapter(this, context);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setEmptyView(R.layout.no_data);
        recyclerView.showEmpty();

        //显示没有更多view
        adapter.setMore(R.layout.view_more, this);
        // The more footer set just above calls this activity's onLoadMore when it is reached; the
        // no-more layout and the error layout are the adapter's other footer states.
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error, new CommentMeLoadMoreListener(this));


        onRefresh();
    }

    private void setListeners() {
        ivLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void loadData(final boolean isRefresh) {
        if (firstLoad) {
            showLoadingDialog();
        }
        firstLoad = false;
        // A refresh restarts at page 1 and forgets the load-more count, so the next load-more
        // always advances to page 2.
        if (isRefresh) {
            pageNum = 1;
            loadMoreStartCount = -1;
        } else {
            // Example with 20 rows shown: the first load-more sees 20 > -1, asks for page 2 and
            // records 20. If page 2 added nothing, the next call sees that 20 > 20 is false and
            // asks for page 2 again. If it added 20 rows, 40 > 20 moves on to page 3.
            if (adapter.getCount() > loadMoreStartCount) {
                pageNum += 1;
            }
            loadMoreStartCount = adapter.getCount();
        }
        Map map = new HashMap();
        map.put("page_num", "" + pageNum);
        map.put("page_size", "" + pageSize);
        // The role is fixed at "2" for every request.
        map.put("role_type_ed", "" + 2);
        HttpUtil.getByMap("http://api.example/friend/Newsattindex/commented_lists", map, new CommentMeLoadCallback(this, isRefresh));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                // Posts the same "comment" event as onBackPressed; finish() does not go through
                // onBackPressed, so the event has to be posted here as well.
                EventBus.getDefault().post(new FirstEvent("comment"));
                break;
            case R.id.tv_right://设置按钮
                Intent intent = new Intent(this, AiteSettingActivity.class);
                intent.putExtra(FROM_WHERE_KEY, 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new FirstEvent("comment"));
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onItemClick(int position) {
        CommentMeBean.ResultBean resultBean = adapter.getItem(position);
        // Rows whose post has no user_info are ignored, so tapping them does nothing.
        if (resultBean.getNews_info().getUser_info() != null) {
            // A parent_id of 0 marks a top-level comment, which opens in the detail screen. Any
            // other value is a reply: the reply list opens for the parent comment id and carries
            // the post author's details and text.
            if (resultBean.getParent_id() == 0) {//评论
                Intent intent = new Intent(this, CommentDetialActivity.class);
                intent.putExtra("newsId", resultBean.getNews_id());
                intent.putExtra("from", FROM_COMMENT_LIST);
                intent.putExtra("role_type_ed", resultBean.getRole_type());
                intent.putExtra("news_comment_id", resultBean.getNews_comment_id());
                startActivity(intent);
            } else {//回复列表
                Intent intent = new Intent(this, ReplyListsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("add_time", resultBean.getAdd_time());
                // The cast selects the Serializable overload of putExtra, and it throws a
                // ClassCastException at run time if the value is not Serializable.
                intent.putExtra("at_json", (Serializable) resultBean.getNews_info().getAt_json());
                intent.putExtra("from", FROM_COMMENT_LIST);
                intent.putExtra("newsCommentId", resultBean.getParent_id());
                intent.putExtra("headUrl", resultBean.getNews_info().getUser_info().getHead_url());
                intent.putExtra("nick_name", resultBean.getNews_info().getUser_info().getNick_name());
                intent.putExtra("label", resultBean.getNews_info().getUser_info().getLabel());
                intent.putExtra("content", resultBean.getNews_info().getNews());
                // Unlike the detail branch, which sends role_type, this branch sends the item's
                // role_type_ed under the same key.
                intent.putExtra("role_type_ed", resultBean.getRole_type_ed());
                intent.putExtra("newsId", resultBean.getNews_id());
                intent.putExtra("comment_user_id", resultBean.getComment_user_id());
                intent.putExtra("news_comment_id", resultBean.getNews_comment_id());
                startActivity(intent);
            }
        }
    }
}
