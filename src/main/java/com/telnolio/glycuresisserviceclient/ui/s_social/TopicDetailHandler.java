/*
 * Runs TopicDetailActivity's list actions on the Looper of the thread that created the handler,
 * keyed by msg.what. Message 0 reloads from the start with the refresh indicators shown, 1 marks
 * the end of data, 2 shows the error footer and 3 loads the next page.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TopicDetailHandler extends Handler {
    final TopicDetailActivity activity;

    TopicDetailHandler(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0://刷新
                activity.mPbRefresh.setVisibility(View.VISIBLE);
                activity.mIvRefresh.setVisibility(View.VISIBLE);
                activity.loadPage(0);
                activity.mPbRefresh.setVisibility(View.GONE);
                break;
            case 1://没有更多
                // With no rows, the list is reset and shows the empty view instead of a no-more
                // footer under nothing.
                if (activity.results.size() > 0) {
                    activity.mHzlv.showNoMoreFooter();
                } else {
                    activity.mHzlv.resetLoadStateAndRefresh();
                    activity.mHzlv.addEmptyView();
                }
                break;
            case 2://加载失败
                activity.mHzlv.showErrorFooter();
                break;
            case 3://加载更多
                activity.loadPage(1);
                break;
            default:
                break;
        }
    }
}
