/*
 * Handles one page of the high/low patient list response. The body is parsed into PatientBack, and
 * its results go into a fresh activity.resultList. On a refresh, the adapter is emptied before the
 * page is added. If the list is empty, the empty view is shown, and a load-more or no-more footer
 * is chosen from the page number and the adapter's total data. On a network error, nothing is
 * added; the empty view is shown on page one, or the no-more footer on later pages, and the
 * refresh spinner is stopped.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.PatientBack;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import okhttp3.Call;

class PatientHighLowCallback extends HttpCallback {
    final PatientHighLowActivity activity;
    final boolean isRefresh;

    PatientHighLowCallback(PatientHighLowActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuc(String result) {
        // A new list is created on each response, so resultList holds only this page while the
        // adapter keeps all pages loaded so far.
        activity.resultList = new ArrayList();
        PatientBack patientBack = JsonUtil.fromJson2(result, PatientBack.class);
        JsonUtil.fromJsonType(result, new PatientBackTypeToken(this).getType());
        // A null parse result leaves resultList empty, which shows the empty view when the adapter
        // holds no data either.
        if (patientBack != null) {
            activity.resultList.addAll(patientBack.getResult());
        }
        // Only on refresh does adapter.clear() run before the new page is added; appended pages skip
        // it.
        if (isRefresh) {
            if (null != activity.adapter) {
                activity.adapter.clear();
            }
        }
        activity.adapter.addAll(activity.resultList);
        activity.adapter.notifyDataSetChanged();
        if (activity.adapter.getAllData().size() == 0 && (activity.resultList == null || activity.resultList.size() == 0)) {
            activity.mRecyclerviewAttention.showEmpty();
            LogUtil.debug("showEmpty-------------->001");
        }
        // Page size is 10. A footer is set only for a full first page or any later page.
        // activity.context must implement OnLoadMoreListener, or the cast throws.
        if (activity.resultList.size() >= 10 || activity.pageNum > 1) {
            if (HttpUtil.isPageValid(activity.pageNum, 10, activity.adapter.getAllData())) {
                activity.adapter.setMore(R.layout.view_more, (RecyclerArrayAdapter.OnLoadMoreListener) activity.context);
            } else {
                activity.adapter.setNoMore(R.layout.view_nomore);
            }
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.adapter.addAll(new ArrayList());
        // Page 1 means nothing has been loaded yet, so the empty view is shown. On later pages,
        // the rows already loaded stay, and the footer marks the end of paging.
        if (activity.pageNum == 1) {
            activity.mRecyclerviewAttention.showEmpty();
            LogUtil.debug("showEmpty-------------->002");
        } else {
            activity.adapter.setNoMore(R.layout.view_nomore);
        }
        activity.mRecyclerviewAttention.setRefreshing(false);
    }
}
