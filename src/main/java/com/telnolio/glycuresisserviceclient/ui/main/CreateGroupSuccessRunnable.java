/*
 * Runs on the UI thread after a group is created: it replaces the activity's groups list with
 * every group the chat SDK now holds and tells groupAdapter to redraw from that list.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMClient;

class CreateGroupSuccessRunnable implements Runnable {
    final CreateGroupRunnable parent;

    CreateGroupSuccessRunnable(CreateGroupRunnable createGroupRunnable) {
        this.parent = createGroupRunnable;
    }

    @Override
    public void run() {
        this.parent.activity.groups.clear();
        this.parent.activity.groups.addAll(EMClient.getInstance().groupManager().getAllGroups());
        this.parent.activity.groupAdapter.notifyDataSetInvalidated();
    }
}
