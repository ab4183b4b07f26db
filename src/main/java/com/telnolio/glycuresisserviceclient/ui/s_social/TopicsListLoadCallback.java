/*
 * Loads a page of TopicsListBean JSON into TopicsListActivity's adapter and sets the sort label to
 * match the order used. When clearFirst is set the page replaces the shown rows, as on a fresh or
 * re-sorted load; otherwise it is appended. activity.topics holds only this latest page. sortMode
 * 1 labels the list by heat with a fire icon, and any other value labels it by time with a clock
 * icon. This label replaces the text the sort listeners set before the load.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.drawable.Drawable;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

class TopicsListLoadCallback extends HttpCallback {
    final TopicsListActivity activity;
    private final boolean clearFirst;
    private final int sortMode;

    TopicsListLoadCallback(TopicsListActivity activity, boolean clearFirst, int sortMode) {
        this.activity = activity;
        this.clearFirst = clearFirst;
        this.sortMode = sortMode;
    }

    @Override
    public void onSuc(String result) {
        activity.topics = new ArrayList<>();
        TopicsListBean topicsListBean = (TopicsListBean) JsonUtil.fromJsonType(result, new TopicsListTypeToken(this).getType());
        if (topicsListBean != null)
            activity.topics.addAll(topicsListBean.getResult());
        if (clearFirst && activity.adapter != null)
            activity.adapter.clear();
        activity.adapter.addAll(activity.topics);
        if (sortMode == 1) {
            activity.mTvRight.setText(activity.getString(R.string.by_heat));
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.fire2x);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.mTvRight.setCompoundDrawables(drawable, null, null, null);
            // The 10 is in pixels, which is the unit setCompoundDrawablePadding takes.
            activity.mTvRight.setCompoundDrawablePadding(10);
        } else {
            activity.mTvRight.setText(activity.getString(R.string.by_time));
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.clock2x);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.mTvRight.setCompoundDrawables(drawable, null, null, null);
            activity.mTvRight.setCompoundDrawablePadding(10);
        }
        LogUtil.debug("mBeanList===" + activity.topics.size());
    }

    @Override
    public void onErr(Call call, IOException e) {
        // A failed load-more gives its page back, so a retry from the error footer asks for it
        // again.
        if (!clearFirst)
            activity.pageNum--;
        // pauseMore switches the adapter to its error footer, whose listener then resumes loading.
        activity.adapter.pauseMore();
    }
}
