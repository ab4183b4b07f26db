/*
 * One paginated feed tab. onCreate picks the api_type from the "type" argument and builds the
 * ConversationAdapter. initView sets up the list, its empty views, the load-more footer and a
 * login broadcast receiver, then loads page 1. loadData posts a page request whose
 * FeedLoadCallback appends results and advances pageNum, and for an empty follow feed fills the
 * recommended-users list shown as the empty view. EventBus events reload the feed or patch one
 * item's like state, and onDestroy undoes the registrations made in onCreate and initView.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.AttentionAdapter;
import com.telnolio.glycuresisserviceclient.adapter.ConversationAdapter;
import com.telnolio.glycuresisserviceclient.bean.ControlGlucoseRankingBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialFeedFragment extends BaseFragment {
    ConversationAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on a full reload and raised by FeedLoadCallback only
     * after a non-empty page.
     */
    int pageNum = 1;
    EasyRecyclerView recyclerView;
    /**
     * Tab kind from the arguments: 0 is lately, 1 recommend and 2 follow. Type 2 also switches the
     * empty view and turns on the recommendation fallback.
     */
    int type;
    private AttentionAdapter emptyAdapter;
    private String apiType;
    private int pageSize = 20;
    private boolean initialized;
    private BroadcastReceiver loginReceiver;
    /**
     * Activity captured in onCreate; the receiver is registered and unregistered on this same
     * context.
     */
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initialized = true;
        context = getActivity();
        Bundle bundle = getArguments();
        // The arguments must be set with a "type" entry. A value outside 0–2 leaves apiType null,
        // and that null then goes into the request map.
        type = bundle.getInt("type");
        switch (type) {
            case 0:
                apiType = "lately";
                break;
            case 1:
                apiType = "recommend";
                break;
            case 2:
                apiType = "follow";
                break;
        }
        adapter = new ConversationAdapter(getActivity(), type);
    }

    @Override
    protected void initView(View inflate) {
        recyclerView = (EasyRecyclerView) inflate.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.list_more_empty, null);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        // Touches on the generic empty view are forwarded to the list, so the list still reacts
        // when nothing is shown.
        emptyView.setOnTouchListener(new FeedTouchForwarder(this));
        tvEmpty.setText(getString(R.string.no_dynamic));
        View emptyView2 = View.inflate(getContext(), R.layout.rv_conversation_attention_empty, null);
        initEmptyView(emptyView2);
        // The follow tab shows the recommended-users view when empty; the other tabs show the
        // plain no-dynamic text.
        if (type == 2) {
            recyclerView.setEmptyView(emptyView2);
        } else {
            recyclerView.setEmptyView(emptyView);
        }
        recyclerView.setAdapterWithProgress(adapter);
        // The view_more footer calls FeedLoadMoreListener, which requests the next page without
        // resetting.
        adapter.setMore(R.layout.view_more, new FeedLoadMoreListener(this));
        adapter.setOnItemLongClickListener(new FeedItemSelectFilter(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_LOGIN_SUC");
        loginReceiver = new LoginSuccessReceiver(this);
        context.registerReceiver(loginReceiver, intentFilter);

        loadData(true);
    }

    private void initEmptyView(View view) {
        EasyRecyclerView recyclerView = (EasyRecyclerView) view.findViewById(R.id.recycler_view_empty);
        emptyAdapter = new AttentionAdapter(getContext());
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.bg_color), DensityUtil.dpToPx(getContext(), 1.0f)));
        recyclerView.setAdapter(emptyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    void fillRecommendList(String str) {
        // A blank bean goes first, ahead of the parsed users, so three entries in recommend_follow
        // give four items.
        List<ControlGlucoseRankingBean.ResultBean> listBeans = new ArrayList<>();
        listBeans.add(new ControlGlucoseRankingBean.ResultBean());
        try {
            // If recommend_follow is missing, optJSONArray returns null and the length call
            // throws, and the catch then leaves only the blank bean. A bad entry likewise stops
            // the loop but keeps the users parsed before it.
            JSONArray jSONArray = new JSONObject(str).optJSONArray("recommend_follow");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                ControlGlucoseRankingBean.ResultBean bean = new ControlGlucoseRankingBean.ResultBean();
                bean.setUser_id(optJSONObject.optInt("user_id"));
                bean.setRole_type(optJSONObject.optInt("role_type"));
                bean.setIs_self(optJSONObject.optInt("is_self"));
                bean.setFocus_status(optJSONObject.optInt("focus_status"));
                bean.setFocus_status_desc(optJSONObject.optString("focus_status_desc"));
                bean.setSex(optJSONObject.optInt("sex"));
                bean.setNick_name(optJSONObject.optString("nick_name"));
                bean.setLabel(optJSONObject.optString("label"));
                bean.setDiabetes_type(optJSONObject.optString("diabetes_type"));
                bean.setHead_url(optJSONObject.optString("head_url"));
                bean.setDiagnosis_time(optJSONObject.optString("diagnosis_time"));
                listBeans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is replaced, not appended, on every call.
        emptyAdapter.clear();
        emptyAdapter.addAll(listBeans);
    }

    public void loadData(boolean z) {
        if (adapter != null) {
            // A reset starts from page 1, while a load-more keeps the page FeedLoadCallback
            // advanced. For example, after two non-empty pages it asks for page 3.
            if (z) {
                pageNum = 1;
            }
            Map hashMap = new HashMap();
            hashMap.put("page_size", "" + pageSize);
            hashMap.put("page_num", "" + pageNum);
            hashMap.put("api_type", apiType);
            hashMap.put("role_type", "" + 2);
            String url = "http://api.service.example/friend/lists/list";
            // z travels to FeedLoadCallback, which clears the adapter only when the response
            // arrives, so old items stay visible until then.
            HttpUtil.postByMap(url, hashMap, new FeedLoadCallback(this, z));
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(FirstEvent firstEvent) {
        if ("update_index".equals(firstEvent.getMsg())) {
            loadData(true);
        }
        // Like updates apply only to the feed whose type matches the event. The event position
        // indexes adapter.getAllData() and must be in range.
        if ("update_like_status".equals(firstEvent.getMsg()) && type == firstEvent.getFragmentType()) {
            LogUtil.info("update_like_status------" + type + "---------" + firstEvent.getPosition() + "--------" + firstEvent.getStatus() + "----" + firstEvent.getCount());
            adapter.getAllData().get(firstEvent.getPosition()).setLike_status(firstEvent.getStatus());
            adapter.getAllData().get(firstEvent.getPosition()).setLike_count(firstEvent.getCount());
            adapter.notifyItemChanged(firstEvent.getPosition());
        }
    }

    @Override
    protected void onPrepare() {
    }

    @Override
    protected void onRelease() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus and the activity context would keep holding this fragment and its
        // receiver. initView must have run first, since that is where the receiver is registered.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        context.unregisterReceiver(loginReceiver);
    }

    public void scrollToTop() {
        recyclerView.getRecyclerView().scrollToPosition(0);
    }
}
