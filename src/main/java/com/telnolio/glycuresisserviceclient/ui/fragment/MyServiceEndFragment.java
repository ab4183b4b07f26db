/*
 * Shows finished service orders. onCreateView creates a fresh endOrders list, finds the views and
 * requests the orders. EndOrdersCallback fills endOrders and calls showEndOrders on the UI thread,
 * which attaches a new adapter and toggles the empty-state text.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ServiceListAdapter;
import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyServiceEndFragment extends Fragment {

    private RecyclerView recyclerView;
    private Context context;
    private ServiceListAdapter adapter;
    /**
     * Filled by EndOrdersCallback on the response thread; it must exist before loadEndOrders,
     * since the callback appends to it.
     */
    ArrayList<MyServiceBean.ResultBean> endOrders;
    /**
     * The last parsed response, set by EndOrdersCallback.
     */
    MyServiceBean response;
    private int pageSize = 20;
    private int pageNum = 1;
    private TextView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        endOrders = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_end, container, false);
        emptyView = (TextView) view.findViewById(R.id.tv_img_end);
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_end);
        loadEndOrders();
        return view;
    }

    private void loadEndOrders() {
        // Clears earlier rows, then asks for page pageNum of size pageSize with status 0; with the
        // defaults, the request carries page_size 20 and page_num 1.
        endOrders.clear();
        Map<String, String> params = new HashMap<>();
        params.put("page_size", pageSize + "");
        params.put("page_num", pageNum + "");
        params.put("status", "0");
        HttpUtil.getByMap("http://api.example/expert/patient_service/myServiceOrder", params, new EndOrdersCallback(this));
    }

    /**
     * Builds a new vertical layout manager and adapter on each call; the empty text shows only
     * when no order arrived.
     */
    final void showEndOrders() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ServiceListAdapter(context, endOrders);
        recyclerView.setAdapter(adapter);
        if (endOrders.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
