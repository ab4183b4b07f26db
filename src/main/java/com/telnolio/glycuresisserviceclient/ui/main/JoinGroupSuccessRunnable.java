package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMClient;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

/**
 * Shows the join-success toast and then reloads the group list from the SDK.
 */
class JoinGroupSuccessRunnable implements Runnable {
    final JoinGroupRunnable parent;

    JoinGroupSuccessRunnable(JoinGroupRunnable joinGroupRunnable) {
        this.parent = joinGroupRunnable;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.parent.activity, "加入群聊成功");
        // The field is replaced before the adapter is notified, so the adapter sees the new list.
        this.parent.activity.groups = EMClient.getInstance().groupManager().getAllGroups();
        this.parent.activity.groupAdapter.notifyDataSetInvalidated();
    }
}
