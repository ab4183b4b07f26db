/*
 * Shows a paged topic list with pull-to-refresh. initViews reads the conversation extra and
 * configures the EasyRecyclerView: refresh colors, layout manager, an adapter with progress, a
 * load-more view and an empty view. It then requests page 1. loadTopics builds the query and hands
 * the reply to ConversationListCallback together with clearAll. Pull-to-refresh and the first load
 * both go through loadTopics(true), which resets pageNum.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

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
import com.telnolio.glycuresisserviceclient.adapter.TopicSelectAdapter;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectConversationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @Bind(R.id.lv_select_conversation)
    EasyRecyclerView lvSelectConversation;
    TopicSelectAdapter topicAdapter;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    private List<TopicsListBean.ResultBean> topics = new ArrayList<>();
    String conversation;
    /**
     * Sent as page_num; in this class only loadTopics(true) changes it, setting it back to 1.
     */
    int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_conversation);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        conversation = getIntent().getStringExtra("conversation");
        ivLeft.setOnClickListener(this);
        tvCenter.setText(getString(R.string.select_the_conversation));
        lvSelectConversation.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        lvSelectConversation.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter = new TopicSelectAdapter(this);
        lvSelectConversation.setAdapterWithProgress(topicAdapter);
        lvSelectConversation.setRefreshListener(this);
        // Registers ConversationLoadMoreListener with the adapter's R.layout.view_more load-more
        // view.
        topicAdapter.setMore(R.layout.view_more, new ConversationLoadMoreListener(this));
        // The empty view must be set before the next line, which reads its tv_none text view to
        // show the no-topic message.
        lvSelectConversation.setEmptyView(R.layout.view_none_attention);
        ((TextView) lvSelectConversation.getEmptyView().findViewById(R.id.tv_none)).setText(R.string.no_topic);
        // The empty view shows until a reply arrives.
        lvSelectConversation.showEmpty();
        loadTopics(true);
    }


    /**
     * A true clearAll restarts at page 1, while false sends pageNum as it stands. After a refresh
     * the query carries page_num=1, page_size=20, type=1, is_recommend=0, is_limit=1 and
     * role_type=2.
     */
    void loadTopics(boolean clearAll) {
        if (clearAll)
            pageNum = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_num", "" + pageNum);
        map.put("page_size", "20");
        map.put("type", "1");
        map.put("is_recommend", "0");
        map.put("is_limit", "1");
        map.put("role_type", "2");
        HttpUtil.getByMap("http://api.service.example/friend/topic/lists", map, new ConversationListCallback(this, clearAll));
    }

    @Override
    public void onRefresh() {
        loadTopics(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
