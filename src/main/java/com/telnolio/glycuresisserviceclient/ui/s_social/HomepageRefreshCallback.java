package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;

/**
 * On load-more, immediately sends the handler a message whose code is pageOffset, which
 * ConversationLoadCallback sets to 1, 2 or 3 after each load.
 */
class HomepageRefreshCallback implements HeadZoomBackupListView.OnListLoadMoreListener{

    final HomepageActivity activity;

    HomepageRefreshCallback(HomepageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLoadMore() {
        activity.handler.sendEmptyMessageDelayed(activity.pageOffset, 0);
    }

}
