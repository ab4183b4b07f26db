/*
 * A pull-to-refresh does not load at once: it posts message 1 to the fragment's refreshHandler
 * with a 600 ms delay, and that handler does the actual refresh.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ChatFragment fragment;

    ChatRefreshListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshHandler.sendEmptyMessageDelayed(1, 600);
    }
}
