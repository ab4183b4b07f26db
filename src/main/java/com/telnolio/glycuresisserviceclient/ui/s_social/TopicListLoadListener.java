package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;

/**
 * When the list asks for more rows, sends the activity's startPage value as the handler message's
 * what, with no delay. TopicDetailActivity's handler decides what that value loads.
 */
class TopicListLoadListener implements HeadZoomBackupListView.OnListLoadMoreListener {
    final TopicDetailActivity activity;

    TopicListLoadListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.handler.sendEmptyMessageDelayed(activity.startPage, 0);
    }
}
