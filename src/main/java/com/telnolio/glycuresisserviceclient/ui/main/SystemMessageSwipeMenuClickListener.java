/*
 * Turns a tap on a swipe menu item into the activity's delete dialog for that row; the adapter
 * position is passed whichever item was tapped.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

class SystemMessageSwipeMenuClickListener implements SwipeMenuItemClickListener {

    final SystemMessageListActivity activity;

    SystemMessageSwipeMenuClickListener(SystemMessageListActivity systemMessageListActivity) {
        this.activity = systemMessageListActivity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        activity.showDeleteDialog(menuBridge.getAdapterPosition());
    }
}
