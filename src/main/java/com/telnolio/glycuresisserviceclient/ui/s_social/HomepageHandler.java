/*
 * Drives HomepageActivity's list loading from messages, keyed by msg.what. Code 0 hides the
 * refresh bar and calls loadDynamics(0). Code 1 ends a load-more, code 2 shows the end footer, and
 * code 3 calls loadDynamics(1). Any other code is ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomepageHandler extends Handler {

    /**
     * The Activity.
     */
    final HomepageActivity activity;

    /**
     * Instantiates a new Homepage handler.
     *
     * @param activity the activity
     */
    HomepageHandler(HomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.mPbRefresh.setVisibility(View.GONE);
                activity.loadDynamics(0);
                break;
            case 1://取消加载更多
                // With rows already shown, the error footer lets the user retry. With none, the
                // load state is reset and an empty view is added instead.
                if (activity.conversations.size() > 0) {
                    activity.mHzlv.showErrorFooter();
                } else {
                    activity.mHzlv.resetLoadStateAndRefresh();
                    activity.mHzlv.addEmptyView();
                }
                break;
            case 2://全部加载完毕
                activity.mHzlv.showNoMoreFooter();
                break;
            case 3://加载更多
                activity.loadDynamics(1);
                break;
        }
    }
}
