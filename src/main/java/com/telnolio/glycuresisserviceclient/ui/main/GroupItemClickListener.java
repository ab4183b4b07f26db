/*
 * Opens the tapped group. It builds an intent for MyChatActivity that carries chatType 2 and the
 * group id under the "userId" extra, and starts it for a result with request code 0.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMGroup;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final TestInputNameActivity activity;

    GroupItemClickListener(TestInputNameActivity testInputNameActivity) {
        this.activity = testInputNameActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, MyChatActivity.class);
        intent.putExtra("chatType", 2);
        // Position i indexes the activity's groups list, so that list must be in the same order
        // that groupAdapter shows.
        intent.putExtra("userId", ((EMGroup) this.activity.groups.get(i)).getGroupId());
        this.activity.startActivityForResult(intent, 0);
    }
}
