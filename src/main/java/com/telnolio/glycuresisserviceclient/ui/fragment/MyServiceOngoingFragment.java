/*
 * Shows ongoing service orders the same way as the finished list, but with status 1 and
 * MyServiceAdapter. onCreateView creates ongoingOrders, finds the views and sends the request.
 * OngoingOrdersCallback appends the results and calls showOngoingOrders on the UI thread. This
 * fragment inflates its own layout; the BaseFragment hooks are left empty and getLayoutId returns
 * 0.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.MyServiceAdapter;
import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyServiceOngoingFragment extends BaseFragment{

    private RecyclerView recyclerView;
    private Context context;
    private MyServiceAdapter adapter;
    /**
     * OngoingOrdersCallback appends to this list. Unlike the finished list, requests here do not
     * clear it first, so a repeat request adds to the earlier rows.
     */
    ArrayList<MyServiceBean.ResultBean> ongoingOrders;
    MyServiceBean response;
    private TextView emptyView;
    private int pageSize = 20;
    private int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        ongoingOrders = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        emptyView = (TextView) view.findViewById(R.id.tv_img_service);
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_service);
        loadOngoingOrders();
        return view;
    }

    private void loadOngoingOrders() {
        requestOngoingOrders();
    }

    private void requestOngoingOrders() {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", pageSize + "");
        params.put("page_num", pageNum + "");
        // Status 1 selects this list; the request asks for page pageNum of size pageSize, which
        // are 1 and 20 by default.
        params.put("status", "1");
        HttpUtil.getByMap("http://api.example/expert/patient_service/myServiceOrder", params, new OngoingOrdersCallback(this));
    }

    @Override
    protected void setupViews(View view) {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Replaces the adapter on each call; the empty text is visible only for an empty list.
     */
    final void showOngoingOrders() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyServiceAdapter(context, ongoingOrders);
        recyclerView.setAdapter(adapter);
        if (ongoingOrders.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String url, Throwable ex, Map params) {
        super.onError(url, ex, params);
    }
}
