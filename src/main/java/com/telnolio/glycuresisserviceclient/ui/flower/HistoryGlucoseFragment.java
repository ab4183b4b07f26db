/*
 * Shows a patient's blood glucose history 20 entries per page from the patient_service history
 * endpoint, sending record_type 1. onCreateView binds the views, then initView attaches the empty
 * view, the adapter and a load-more listener and starts a fresh load. loadData resets state for
 * page one or reuses pageNum for later pages, and takes the patient id from the host activity's
 * intent. GlucoseDataCallback receives this fragment with each request. hasDay checks a day
 * against the last loaded item, and the TaskCallback methods forward start and finish to the
 * activity's ToggleCallback.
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
import com.telnolio.glycuresisserviceclient.adapter.GlucoseHistoryAdapter;
import com.telnolio.glycuresisserviceclient.bean.GlucoseHistoryBean;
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
 * 血糖变化
 */

public class HistoryGlucoseFragment extends Fragment implements TaskCallback {
    @Bind(R.id.lv_glucose)
    ListView mLvGlucose;
    @Bind(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.linear_empty)
    LinearLayout mLinearEmpty;

    GlucoseHistoryAdapter adapter;
    /**
     * One-based page number. loadData(false) resets it to 1, and loadData(true) sends it
     * unchanged.
     */
    int pageNum = 1;
    /**
     * The list object passed to the adapter. loadData(false) clears it, and hasDay inspects its
     * last entry.
     */
    List<GlucoseHistoryBean> glucoseList = new ArrayList<>();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is given, so the root view gets no layout params from container.
        View view = View.inflate(getContext(), R.layout.fragment_history_glucose, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRefreshLayout.setOnLoadListener(new GlucoseLoadMoreListener(this));
        // Here the empty-view check runs before the adapter is set, the reverse of the other
        // history screens. The empty view is skipped if a recreated view finds glucoseList still
        // filled.
        if (glucoseList.size() == 0)
            mLvGlucose.setEmptyView(mLinearEmpty);
        adapter = new GlucoseHistoryAdapter(getActivity(), glucoseList);
        mLvGlucose.setAdapter(adapter);
        loadData(false);
    }

    /**
     * A fresh load (isLoad false) shows the task as started, drops all rows, notifies the adapter
     * and resets pageNum. A follow-up load keeps the rows and asks for the current pageNum.
     */
    void loadData(boolean isLoad) {
        if (!isLoad) {
            onTaskStart();
            glucoseList.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
        }
        // Without an "id" extra the request goes out with user_id "0".
        int userId = getActivity().getIntent().getIntExtra("id", 0);
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId + "");
        // record_type 1 selects glucose entries on the endpoint the eating screen also uses with
        // 2.
        param.put("record_type", "1");
        param.put("page_num", pageNum + "");
        param.put("page_size", "20");
        HttpUtil.getByMap("https://api.service.example/expert/patient_service/history", param, new GlucoseDataCallback(this));
    }

    /**
     * Returns false when the list is empty or the last entry's day is null. Otherwise it is true
     * only on an exact string match; with five entries it checks index 4. A null date throws once
     * the last day is non-null.
     */
    boolean hasDay(String date) {
        int size = glucoseList.size();
        if (size <= 0) {
            return false;
        }
        GlucoseHistoryBean bean = glucoseList.get(size - 1);
        if (bean.getDay() != null) {
            if (date.equals(bean.getDay())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Throws ClassCastException if the host activity does not implement ToggleCallback.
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
        super.onDestroyView();
        // The bound views become null here, while glucoseList, pageNum and adapter stay on the
        // fragment.
        ButterKnife.unbind(this);
    }
}
