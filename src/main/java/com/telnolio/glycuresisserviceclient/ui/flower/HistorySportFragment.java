/*
 * Shows a patient's sport records as a paged list. Creating the view binds it, attaches an adapter
 * over the shared sportRecords list, registers a load listener that is given this fragment, and
 * starts a first load. loadRecords builds the query for the patient id taken from the host
 * activity's intent and passes the response handling to SportDataCallback. A fresh load clears the
 * list and resets the page, while a load-more keeps both.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.SportRecordAdapter;
import com.telnolio.glycuresisserviceclient.bean.SportBean;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by an activity implementing ToggleCallback, since onTaskStart and onFinish cast
 * getActivity() to it.
 */
public class HistorySportFragment extends Fragment implements TaskCallback {
    @Bind(R.id.lv_glucose)
    ListView mLvGlucose;
    @Bind(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    SportRecordAdapter adapter;
    /**
     * Page sent as page_num; loadRecords resets it to 1 on every fresh load.
     */
    int pageNum = 1;
    List<SportBean> sportRecords = new ArrayList<>();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_history_spor, null);
        ButterKnife.bind(this, view);
        setupList();
        return view;
    }

    private void setupList() {
        adapter = new SportRecordAdapter(getActivity(), sportRecords);
        mLvGlucose.setAdapter(adapter);
        // Attached only when no records exist yet. Once attached, the ListView shows mLinearEmpty
        // whenever the adapter is empty.
        if (sportRecords.size() == 0)
            mLvGlucose.setEmptyView(mLinearEmpty);
        mRefreshLayout.setOnLoadListener(new SportLoadMoreListener(this));
        // The first load is a fresh one, so it also starts the loading indicator.
        loadRecords(false);
    }

    void loadRecords(boolean isLoadMore) {
        if (!isLoadMore) {
            onTaskStart();
            sportRecords.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
        }
        // Patient id comes from the host activity's intent. When the extra is absent it defaults
        // to 0 and is sent as user_id 0.
        int id = getActivity().getIntent().getIntExtra("id", 0);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id + "");
        params.put("record_type", "3");
        params.put("page_size", "20");
        params.put("page_num", pageNum + "");
        HttpUtil.getByMap("http://api.clinic.example/expert/patient_service/history", params, new SportDataCallback(this));
    }

    /**
     * 判断是否与列表中最后一条记录是同一天
     */
    boolean isLatestDay(String day) {
        // An empty list returns false instead of indexing position -1. A null day throws when
        // compared.
        if (sportRecords.size() <= 0)
            return false;
        return day.equals(sportRecords.get(sportRecords.size() - 1).getDay());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onTaskStart() {
        ((ToggleCallback) getActivity()).onToggle(true);
    }

    @Override
    public void onFinish() {
        ((ToggleCallback) getActivity()).onToggle(false);
    }
}
