/*
 * Shows a paged list of posts that mention the user, with pull-to-refresh, load-more at the end of
 * the list and a retry footer when a page fails. Every page request goes through loadAtList, which
 * posts page number and size through HttpUtil and hands the reply to AiteLoadCallback together
 * with this activity and the refresh flag. The activity is registered with EventBus between
 * onCreate and onDestroy: an "update_at_me" message reloads from page 1, and leaving by the back
 * arrow or system back posts "aiteme". The header text on the right opens AiteSettingActivity for
 * this list, and tapping an item may open its comment detail.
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
import android.widget.ListView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AtMeBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {
    private ImageView ivLeft;
    /**
     * Sent as the "from_where" extra to AiteSettingActivity, whose switch matches this value to
     * pick fun_type 2 for its requests.
     */
    public static final int AT_ME_TYPE = 1;
    public static final String FROM_WHERE_KEY = "from_where";
    private TextView tvCenter;
    private TextView tvRight;

    private ListView lvLikeList;
    private TextView tvNoRecord;
    private List<String> names = new ArrayList();
    private PtrClassicFrameLayout refreshLayout;
    EasyRecyclerView recyclerView;
    RecyclerArrayAdapter<AtMeBean.ResultBean> adapter;

    Context context = this;
    public boolean unusedFlagA = false;
    public int unusedCountA;
    public int unusedCountB;
    /**
     * 1-based page last requested; it is changed before the request is sent, so it already names
     * the requested page while the callback runs.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    private View emptyView;
    /**
     * Cleared by the first loadAtList call and never set back to true in this class.
     */
    private boolean firstLoad = true;
    /**
     * Passed as the "from" extra when an item opens CommentDetialActivity.
     */
    private static final int DETAIL_FROM = 400;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aite);
        // Registered before initData sends the first request and unregistered in onDestroy, so
        // messages arrive only while the activity exists.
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

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Only "update_at_me" acts, reloading from page 1; every other message is ignored.
        switch (event.getMsg()) {
            case "update_at_me":
                loadAtList(true);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvCenter = (TextView) findViewById(R.id.tv_center);
        tvRight = (TextView) findViewById(R.id.tv_right);
        lvLikeList = (ListView) findViewById(R.id.lv_like_list);
        tvNoRecord = (TextView) findViewById(R.id.tv_no_record);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_layout);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        recyclerView.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvRight.setVisibility(View.VISIBLE);
    }

    private void initData() {
        tvCenter.setText(R.string.at_mine_comment);
        tvRight.setText(getString(R.string.setting));

        // The adapter field is assigned inside the call, so every later line that uses adapter
        // depends on this one running first.
        recyclerView.setAdapterWithProgress(adapter = new AiteAdapter(this, this));
        recyclerView.setEmptyView(R.layout.no_data);
        // Shows the no_data layout before any request has returned.
        recyclerView.showEmpty();
        // Registers this activity as the load-more listener, so reaching the list end calls
        // onLoadMore and asks for the next page.
        adapter.setMore(R.layout.view_more, this);

        adapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer is handled by AiteLoadMoreListener, which receives this
        // activity.
        adapter.setError(R.layout.view_error, new AiteLoadMoreListener(this));

        // Sends the first page request during setup; initListeners runs after this, so the refresh
        // listener is attached after that request is already out.
        onRefresh();
    }

    private void initListeners() {
        ivLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) this);
    }


    /**
     * refresh true resets to page 1, otherwise the page number grows by one; for example, after
     * two load-mores pageNum is 3, and a refresh then sends page_num "1".
     */
    public void loadAtList(boolean refresh) {
        // the loading indicator is only shown for the first request
        if (firstLoad) showLoading();

        firstLoad = false;
        if (refresh)
            pageNum = 1;
        else
            pageNum++;

        Map map = new HashMap();
        // Numbers are sent as strings by joining them with an empty string.
        map.put("page_num", "" + pageNum);
        map.put("page_size", "" + pageSize);

        map.put("role_type_ed", "" + "2");
        HttpUtil.postByMap("http://api.service.example/friend/Newsattindex/ated_lists", map, new AiteLoadCallback(this, refresh));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // finish does not stop this method, so the "aiteme" message below is still posted.
                finish();
                EventBus.getDefault().post(new FirstEvent("aiteme"));
                break;
            case R.id.tv_right:
                Intent i = new Intent(this, AiteSettingActivity.class);
                // The key is taken from AiteSettingActivity; both classes define it as
                // "from_where".
                i.putExtra(AiteSettingActivity.FROM_WHERE_KEY, AT_ME_TYPE);
                startActivity(i);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, so system back sends the same message as the back
        // arrow.
        EventBus.getDefault().post(new FirstEvent("aiteme"));
    }

    @Override
    public void onRefresh() {
        loadAtList(true);
    }

    @Override
    public void onLoadMore() {
        loadAtList(false);
    }


    @Override
    public void onItemClick(int position) {

        // Only items whose news info carries at_json open the detail screen; a tap on any other
        // item does nothing.
        if (adapter.getItem(position).getNews_info().getAt_json() != null) {
            Intent i = new Intent(this, CommentDetialActivity.class);
            i.putExtra("from", DETAIL_FROM);
            i.putExtra("newsId", adapter.getItem(position).getNews_id());
            i.putExtra("role_type_ed", adapter.getItem(position).getRole_type());
            startActivity(i);
        }
    }
}
