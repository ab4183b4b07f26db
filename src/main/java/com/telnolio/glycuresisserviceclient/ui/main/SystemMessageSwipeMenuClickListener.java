package com.telnolio.glycuresisserviceclient.ui.main;

import com.yanzhenjie.recyclerview.swipe.b_2;
import com.yanzhenjie.recyclerview.swipe.c_2;

class SystemMessageSwipeMenuClickListener implements c_2 {

    final SystemMessageListActivity activity;

    SystemMessageSwipeMenuClickListener(SystemMessageListActivity systemMessageListActivity) {
        this.activity = systemMessageListActivity;
    }

    @Override
    public void a(b_2 menuBridge, final int adapterPosition, final int menuPosition, int direction) {
        activity.showDeleteDialog(adapterPosition);
    }
}
