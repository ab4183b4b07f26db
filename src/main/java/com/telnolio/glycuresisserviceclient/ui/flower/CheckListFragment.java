/*
 * Shows one user's examination records as a paged list with pull-to-load, reusing the blood
 * pressure history layout. initView wires the load listener, the adapter over records and an item
 * click listener, then requests the first page. Responses go to CheckListResultCallback, which
 * shares the records list with the adapter. The host activity must implement ToggleCallback for
 * the busy state.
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
import com.telnolio.glycuresisserviceclient.adapter.CheckListAdapter;
import com.telnolio.glycuresisserviceclient.bean.CheckListBean;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckListFragment extends Fragment implements TaskCallback {
    /**
     * Sent as page_num; reset to 1 by each fresh load.
     */
    int pageNum = 1;
    CheckListAdapter adapter;
    @Bind(R.id.lv_glucose)
    ListView mLvGlucose;
    @Bind(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    List<CheckListBean> records = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout as the blood pressure list, which is why the list field keeps
        // the lv_glucose id.
        final View view = View.inflate(getContext(), R.layout.fragment_history_blood_pressure, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRefreshLayout.setOnLoadListener(new CheckListRefreshListener(this));
        // The records field survives view re-creation, so the empty view is attached only if no
        // records are held at that moment.
        if (records.size() == 0) {
            mLvGlucose.setEmptyView(mLinearEmpty);
        }
        adapter = new CheckListAdapter(getActivity(), records);
        mLvGlucose.setAdapter(adapter);
        mLvGlucose.setOnItemClickListener(new CheckListItemClickListener(this));
        loadData(false);
    }

    /**
     * @param isLoadMore 是否加载更多
     */
    void loadData(boolean isLoadMore) {
        // A fresh load shows the busy state, drops the old rows at once and restarts at page 1; a
        // load-more request keeps them and sends the current page.
        if (!isLoadMore) {
            onTaskStart();
            records.clear();
            adapter.notifyDataSetChanged();
            pageNum = 1;
        }
        // A missing "id" extra sends user_id=0; for user 42 on the first page, the query is
        // user_id=42, page_size=20, page_num=1.
        int id = getActivity().getIntent().getIntExtra("id", 0);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", id + "");
        paramsMap.put("page_size", "" + 20);
        paramsMap.put("page_num", pageNum + "");
        HttpUtil.getByMap("http://api.service.example/expert/history_record/examination", paramsMap,
                new CheckListResultCallback(this));
    }

    /**
     * True only when the list is non-empty and the given day equals the last record's day; a null
     * day on that record gives false.
     */
    boolean isLastDay(String day) {
        int dataSize = records.size();
        boolean isLastDate;
        if (dataSize > 0) {
            CheckListBean lastDate = this.records.get(dataSize - 1);
            isLastDate = day.equals(lastDate.getDay());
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
     * The cast to ToggleCallback fails with ClassCastException in an activity that lacks the
     * interface.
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
