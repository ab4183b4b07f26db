/*
 * Runs on the UI thread after a successful join. It shows a fixed success toast, then replaces the
 * activity's groups with every group the chat SDK holds and redraws groupAdapter from that list.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMClient;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class JoinGroupSuccessRunnable implements Runnable {
    final JoinGroupRunnable parent;

    JoinGroupSuccessRunnable(JoinGroupRunnable joinGroupRunnable) {
        this.parent = joinGroupRunnable;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.parent.activity, "加入群聊成功");
        // The list the adapter holds is refilled before the adapter is notified.
        this.parent.activity.groups.clear();
        this.parent.activity.groups.addAll(EMClient.getInstance().groupManager().getAllGroups());
        this.parent.activity.groupAdapter.notifyDataSetInvalidated();
    }
}
