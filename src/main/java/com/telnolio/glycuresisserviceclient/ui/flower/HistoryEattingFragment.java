/*
 * Lists a patient's eating records 20 per page from the patient_service history endpoint, sending
 * record_type 2. The flow matches the glucose history screen: initView attaches the adapter, the
 * empty view, the load-more listener and an item-click listener, then calls loadData(false) to
 * start at page one. Both listeners and the data callback receive this fragment. hasDay compares a
 * day string with the last loaded record, and onTaskStart and onFinish switch the host activity's
 * ToggleCallback.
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
import com.telnolio.glycuresisserviceclient.adapter.EatingAdapter;
import com.telnolio.glycuresisserviceclient.bean.EatingBean;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryEattingFragment extends Fragment implements TaskCallback {
    @Bind(R.id.lv_food)
    ListView mLvFood;
    @Bind(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    EatingAdapter adapter;
    /**
     * One-based page sent as page_num. It is reset only by a fresh load, and loadData(true) sends
     * its current value.
     */
    int pageNum = 1;
    /**
     * The list object the adapter displays. A fresh load clears it, and hasDay reads its tail.
     */
    List<EatingBean.ResultBean> eatingList = new ArrayList<>();

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so any layout params from container are ignored.
        View view = View.inflate(getContext(), R.layout.fragment_history_eatting, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRefreshLayout.setOnLoadListener(new HistoryRefreshListener(this));
        adapter = new EatingAdapter(getActivity(), eatingList);
        mLvFood.setAdapter(adapter);
        // If the view is recreated while eatingList still holds rows, no empty view is attached,
        // even though loadData(false) clears the list right after.
        if (eatingList.size() == 0)
            mLvFood.setEmptyView(mLinearEmpty);
        mLvFood.setOnItemClickListener(new EatingItemClickListener(this));
        loadData(false);
    }

    /**
     * With isLoad false it starts the task, empties the list and adapter, and resets to page 1.
     * With isLoad true it asks for pageNum without touching the current rows.
     */
    void loadData(boolean isLoad) {
        if (!isLoad) {
            onTaskStart();
            eatingList.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
        }
        int userId = getActivity().getIntent().getIntExtra("id", 0);
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId + "");
        // The same history endpoint serves the glucose screen with record_type 1. Here 2 selects
        // this screen's records.
        param.put("record_type", "2");
        param.put("page_size", "20");
        param.put("page_num", pageNum + "");
        HttpUtil.getByMap("https://api.service.example/expert/patient_service/history", param, new EatingDataCallback(this));
    }

    /**
     * The local dateFormat hides the SimpleDateFormat field and is only the argument. An empty
     * list gives false, a null day on the last record compares as false, and a null date throws
     * when the list is not empty.
     */
    boolean hasDay(String date) {
        String dateFormat = date;
        int size = eatingList.size();
        if (size <= 0) {
            return false;
        } else if (dateFormat.equals(eatingList.get(size - 1).getDay())) {
            return true;
        }
        return false;
    }

    /**
     * The host activity must implement ToggleCallback, or this cast throws.
     */
    @Override
    public void onTaskStart() {
        ((ToggleCallback) getActivity()).onToggle(true);
    }

    @Override
    public void onFinish() {
        ((ToggleCallback) getActivity()).onToggle(false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, but eatingList and pageNum stay on the fragment.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
