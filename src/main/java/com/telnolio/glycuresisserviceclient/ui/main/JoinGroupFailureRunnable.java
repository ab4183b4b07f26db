/*
 * Runs on the UI thread after a join attempt throws. It shows a fixed failure toast, then reloads
 * the activity's groups from the chat SDK and redraws groupAdapter, so the list matches the SDK's
 * state even after a failure.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMClient;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class JoinGroupFailureRunnable implements Runnable {
    final JoinGroupRunnable parent;

    JoinGroupFailureRunnable(JoinGroupRunnable joinGroupRunnable) {
        this.parent = joinGroupRunnable;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.parent.activity, "加入群聊失败");
        this.parent.activity.groups.clear();
        this.parent.activity.groups.addAll(EMClient.getInstance().groupManager().getAllGroups());
        this.parent.activity.groupAdapter.notifyDataSetInvalidated();
    }
}
