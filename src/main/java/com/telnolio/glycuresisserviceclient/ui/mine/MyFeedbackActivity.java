/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh, an empty view and an
 * error view. loadFeedbackList keeps a page counter and posts the page request, and
 * FeedbackCallback receives the refresh flag along with the response. The activity is registered
 * on EventBus from onCreate to onDestroy. It posts FirstEvent("point") when the user leaves and
 * redraws the last clicked row when an "index" event arrives.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FeedBackListBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFeedbackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.recyclerview_attention)
    EasyRecyclerView mEasyRecyclerView;
    /**
     * The adapter is created in loadAdapter, so bindListeners, which uses it, must run after
     * loadAdapter.
     */
    RecyclerArrayAdapter<FeedBackListBean.ResultBean> adapter;
    List<FeedBackListBean.ResultBean> feedbackList;
    Context context = this;
    /**
     * This is a one-based page counter. A refresh sets it back to 1, and each load-more raises it
     * by one.
     */
    int pageNum = 1;
    /**
     * This is the row index saved by onItemClick and redrawn when an "index" event comes in.
     */
    private int clickedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        // The order matters. loadAdapter creates the adapter and starts the first load, and
        // bindListeners then dereferences that adapter.
        loadAdapter();
        bindListeners();
    }

    public void initViews() {
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setText(R.string.my_prompting);
        mEasyRecyclerView.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        mEasyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecyclerView.setEmptyView(R.layout.view_feedback_information);
        // The divider is a grey line one dp high, converted to pixels, and is not drawn after the
        // last item or around a header or footer.
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#d4d4d4"), DensityUtil.dp2px(this, 1.0F), 0, 0);
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        mEasyRecyclerView.addItemDecoration(divider);
    }

    public void loadAdapter() {
        // The adapter is assigned within the call, so the field is set as soon as the list shows
        // its progress view.
        mEasyRecyclerView.setAdapterWithProgress(adapter = new MyFeedbackAdapter(this,context));
        // The error view gets its own refresh listener, which lets a failed load be retried from
        // that view.
        adapter.setError(R.layout.view_error, new MyFeedbackRefreshListener(this));
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);
        // The first page is requested as soon as the adapter is in place.
        onRefresh();
    }

    private void bindListeners() {
        mIvLeft.setOnClickListener(this);
        mEasyRecyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        loadFeedbackList(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // The "point" event is posted before finish(). onBackPressed posts the same event,
                // so both the back icon and the back key send it.
                EventBus.getDefault().post(new FirstEvent("point"));
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new FirstEvent("point"));
    }

    @Override
    public void onItemClick(int i) {
        // i indexes the adapter's full data list, so the row and the bean stay aligned.
        FeedBackListBean.ResultBean resultBean = adapter.getAllData().get(i);
        int id = resultBean.getId();
        // The read flag is set locally only for entries with is_reply 1, and notifyItemChanged
        // then redraws that row.
        if (resultBean.getIs_reply() == 1)
            resultBean.setIs_read(1);
        startActivity(new Intent(context, FeedbackDetailActivity.class).putExtra("id", id));
        adapter.notifyItemChanged(i);
        // The position is kept so a later "index" event can redraw this row after the detail
        // screen.
        clickedPosition = i;
    }

    @Override
    public void onLoadMore() {
        loadFeedbackList(false);
    }

    /**
     * Example: a refresh sends page 1, and two load-more calls then send pages 2 and 3, ten rows
     * each. The counter moves before the request is sent, and nothing in this method lowers it
     * again.
     */
    private void loadFeedbackList(boolean refresh) {
        Map<String, String> params = new HashMap<>();
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        params.put("page_num", "" + pageNum);
        params.put("page_size", "10");
        params.put("role_type", "2");
        HttpUtil.postByMap("http://api.service.example/webapp/Feedbackindex/lists", params, new FeedbackCallback(this, refresh));
        // The spinner is stopped as soon as the request is dispatched, without waiting for the
        // callback.
        mEasyRecyclerView.setRefreshing(false);
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        String msg = event.getMsg();
        // Only "index" is handled, and any other message is ignored.
        switch (msg) {
            case "index":
                adapter.notifyItemChanged(clickedPosition);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the subscription made in onCreate, so EventBus keeps no reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
