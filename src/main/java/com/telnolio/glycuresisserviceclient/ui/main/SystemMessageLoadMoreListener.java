/*
 * Paging for the system message list: when the scroll listener reports a new page, its number goes
 * to the activity and loadMessages fetches it.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.support.v7.widget.RecyclerView;

import com.telnolio.glycuresisserviceclient.listener.EndlessScrollListener;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class SystemMessageLoadMoreListener extends EndlessScrollListener {

    final SystemMessageListActivity activity;

    SystemMessageLoadMoreListener(SystemMessageListActivity activity, RecyclerView.LayoutManager mLayoutMgr) {
        super(mLayoutMgr);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage) {
        LogUtil.debug("onLoadMore  page:" + currentPage);
        // pageNum has to be set before loadMessages, because SystemMessageCallback clears the list
        // only when it is 1.
        activity.pageNum = currentPage;
        activity.loadMessages();
    }
}
