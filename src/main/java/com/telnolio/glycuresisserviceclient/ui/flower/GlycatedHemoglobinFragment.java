/*
 * Shows a patient's glycated hemoglobin records as a list filled 20 rows per page. onCreateView
 * binds the views, then initView attaches the adapter, the empty view and a load-more listener and
 * starts a fresh load. loadData either resets to page one or reuses the current pageNum, takes the
 * patient id from the host activity's intent, and hands this fragment to
 * GlycatedHemoglobinCallback along with the request. onTaskStart and onFinish forward to the host
 * activity, which must implement ToggleCallback.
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
import com.telnolio.glycuresisserviceclient.adapter.GlycatedAdapter;
import com.telnolio.glycuresisserviceclient.bean.GlycatedBean;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 糖化血红蛋白
 */

public class GlycatedHemoglobinFragment extends Fragment implements TaskCallback {

    /**
     * Created in initView and used by loadData to call notifyDataSetChanged, so loadData must not
     * run before initView.
     */
    com.telnolio.glycuresisserviceclient.adapter.GlycatedAdapter adapter;
    @Bind(R.id.lv_glucose)
    ListView mLvGlucose;
    @Bind(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    /**
     * One-based page index sent as page_num. loadData(false) resets it to 1, while loadData(true)
     * sends whatever value it holds at that moment.
     */
    int pageNum = 1;
    /**
     * The same list object is given to the adapter. A fresh load clears it, and hasDay reads its
     * last element.
     */
    List<GlycatedBean> glycatedList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout params from container are not applied
        // to the root view.
        View view = View.inflate(getContext(), R.layout.fragment_history_blood_pressure, null);
        // Binding must happen before initView, which uses all three bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRefreshLayout.setOnLoadListener(new GlycatedHemoglobinRefreshListener(this));
        adapter = new GlycatedAdapter(getActivity(), glycatedList);
        mLvGlucose.setAdapter(adapter);
        // The empty view is set only when the list holds nothing at this point; if the view is
        // recreated while glycatedList still has rows, the new ListView gets no empty view.
        if (glycatedList.size() == 0)
            mLvGlucose.setEmptyView(mLinearEmpty);
        loadData(false);
    }


    /**
     * isLoad false means a fresh load: it signals task start, empties the list, refreshes the
     * adapter and resets pageNum to 1 before asking for data. isLoad true keeps the current rows
     * and page number.
     */
    void loadData(boolean isLoad) {
        if (!isLoad) {
            onTaskStart();
            glycatedList.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
        }
        // A missing "id" extra gives 0, which is then sent as user_id "0".
        int userId = getActivity().getIntent().getIntExtra("id", 0);
        Map<String, String> map = new HashMap<>();
        // Every value must be a String, so the numbers are joined with "" to convert them.
        map.put("user_id", userId + "");
        map.put("page_size", "20");
        map.put("page_num", pageNum + "");
        HttpUtil.getByMap("https://api.service.example/expert/history_record/glycosylated", map, new GlycatedHemoglobinCallback(this));
    }

    /**
     * Returns false for an empty list. Otherwise it is true only when date equals the day of the
     * last element; with three rows it reads index 2.
     */
    boolean hasDay(String date) {
        String dateFormat = date;
        int size = glycatedList.size();
        if (size <= 0) {
            return false;
        } else if (dateFormat.equals(glycatedList.get(size - 1).getDay())) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The cast fails with ClassCastException if the host activity does not implement
     * ToggleCallback.
     */
    @Override
    public void onTaskStart() {
        ((ToggleCallback) getActivity()).onToggle(true);
    }

    @Override
    public void onFinish() {
        ((ToggleCallback) getActivity()).onToggle(false);
    }
}
