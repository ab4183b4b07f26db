/*
 * Lists questionnaires for the intent's user id, 20 per page, in a list with pull-to-refresh and
 * load-more. onCreate binds views, registers with EventBus, styles the list and builds the
 * adapter; adapter setup starts the first refresh. Refresh and load-more share loadPage, which
 * posts the page request and passes the refresh flag to QuestionnaireLoadCallback. A
 * "questionnaire" event returns its data to the caller and closes the screen.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireListBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionnaireActivity extends BaseActivity implements RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.easy_recyclerview)
    EasyRecyclerView easy_recyclerview;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    Context context = this;
    List<QuestionnaireListBean.ResultBean> questionnaires;
    RecyclerArrayAdapter<QuestionnaireListBean.ResultBean> adapter;
    int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
        ButterKnife.bind(this);
        userId = getIntent().getIntExtra("user_id", 0);
        // Registered here and unregistered in onDestroy, so events are handled only between those
        // two calls.
        EventBus.getDefault().register(this);

        initRecycler();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecycler() {
        tvCenter.setText(R.string.questionnaire);
        easy_recyclerview.setRefreshingColorResources(R.color.green_topbar,
                R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        easy_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(Color.parseColor("#f5f9fa"),
                DensityUtil.dip2px(this, 5.0F), 0, 0);
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        easy_recyclerview.addItemDecoration(divider);
    }

    private void initAdapter() {
        // setAdapterWithProgress and showProgress keep a progress view up while the first request
        // is in flight.
        easy_recyclerview.setAdapterWithProgress(adapter = new QuestionnaireAdapter(this, context));
        // context is this activity, which implements OnLoadMoreListener, so the cast holds.
        adapter.setMore(R.layout.view_more, (RecyclerArrayAdapter.OnLoadMoreListener) context);
        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer goes through a QuestionnaireLoadMoreListener given this
        // activity.
        adapter.setError(R.layout.view_error, new QuestionnaireLoadMoreListener(this));
        // The list shows this layout when the adapter holds no rows.
        easy_recyclerview.setEmptyView(R.layout.view_empty);
        easy_recyclerview.showProgress();
        onRefresh();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onLoadMore() {
        loadPage(false);
    }

    @Override
    public void onRefresh() {
        loadPage(true);
    }

    private void loadPage(boolean refresh) {
        // A refresh restarts at page 1; otherwise page follows from the rows already loaded. Example: a
        // refresh asks for page 1, then two more loads ask for pages 2 and 3, 20 rows each.
        if (refresh) {
            page = 1;
        } else {
            // Uses integer division on rows already loaded: 45 rows give 45 / 20 + 1 = 3, and 40
            // rows also give 3.
            page = adapter.getCount() / 20 + 1;
        }

        Map<String, String> param = new HashMap<>();
        param.put("page_num", "" + page);
        param.put("page_size", "20");
        // A missing user_id extra is sent as "0".
        param.put("user_id", "" + getIntent().getIntExtra("user_id", 0));
        HttpUtil.postByMap("http://api.health-platform.example/expert/Research/lists", param, new QuestionnaireLoadCallback(this, refresh));
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Events with any other message are ignored.
        switch (event.getMsg()) {
            case "questionnaire":
                String data = event.getData();
                //finish 回到上一级
                Intent intent = new Intent();
                intent.putExtra("data", data.toString());
                // The caller that started this screen for a result gets the event's data under
                // "data".
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
