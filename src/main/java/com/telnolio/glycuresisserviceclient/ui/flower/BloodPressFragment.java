/*
 * Shows one user's blood pressure history as a paged list with pull-to-load. onCreateView binds
 * the views and calls initView, which attaches the load listener and adapter and then requests the
 * first page through loadData(false). The response goes to BloodPressResultCallback, and
 * bloodPressList is the adapter's backing list shared with those callbacks. onTaskStart and
 * onFinish switch the host activity's busy state, so the host must implement ToggleCallback.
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
import com.telnolio.glycuresisserviceclient.adapter.BloodPressAdapter;
import com.telnolio.glycuresisserviceclient.bean.BloodPressBean;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodPressFragment extends Fragment implements TaskCallback {
    /**
     * Sent as page_num; loadData(false) resets it to 1, and a load-more request sends whatever
     * value it holds at that moment.
     */
    int pageNum = 1;
    BloodPressAdapter adapter;
    @Bind(R.id.lv_glucose)
    ListView mLvGlucose;
    @Bind(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    List<BloodPressBean> bloodPressList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.fragment_history_blood_pressure, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRefreshLayout.setOnLoadListener(new BloodPressRefreshListener(this));
        // The list is a field and outlives the view, so the empty view is attached only when no
        // rows are held at the moment the view is built.
        if (bloodPressList.size() == 0) {
            mLvGlucose.setEmptyView(mLinearEmpty);
        }
        adapter = new BloodPressAdapter(getActivity(), bloodPressList);
        mLvGlucose.setAdapter(adapter);
        loadData(false);
    }

    /**
     * @param isLoadMore 是否加载更多
     */
    void loadData(boolean isLoadMore) {
        // A fresh load clears the rows and notifies the adapter before the request goes out, so
        // stale entries are not shown while it runs.
        if (!isLoadMore) {
            onTaskStart();
            bloodPressList.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
        }
        // Falls back to 0 when the host activity was started without an "id" extra, which sends
        // user_id=0.
        int id = getActivity().getIntent().getIntExtra("id", 0);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", id + "");
        // For user 42 on the first page, the query is user_id=42, page_size=20, page_num=1.
        paramsMap.put("page_size", "" + 20);
        paramsMap.put("page_num", pageNum + "");
        LogUtil.debug("paramsMap===" + paramsMap);
        HttpUtil.getByMap("http://api.service.example/expert/history_record/bloodPressure", paramsMap,
                new BloodPressResultCallback(this));
    }

    /**
     * Returns true only when the list is non-empty and its last entry has a non-null day equal to
     * the given one; an empty list gives false.
     */
    boolean isLastDay(String day) {
        int dataSize = bloodPressList.size();
        boolean isLastDate;
        if (dataSize > 0) {
            BloodPressBean lastDate = bloodPressList.get(dataSize - 1);
            if (lastDate.getDay() != null && day.equals(lastDate.getDay())) {
                isLastDate = true;
            } else {
                isLastDate = false;
            }
        } else {
            isLastDate = false;
        }
        return isLastDate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Casts the host activity to ToggleCallback, so hosting this fragment in an activity without
     * that interface throws ClassCastException.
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
