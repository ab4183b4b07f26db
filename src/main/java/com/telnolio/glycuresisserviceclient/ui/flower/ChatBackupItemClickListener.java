/*
 * Opens MyChatBackupActivity for the tapped row of the patient screen's group list, passing chat
 * type 2 and the row's group id.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnolio.glycuresisserviceclient.ui.main.MyChatBackupActivity;

class ChatBackupItemClickListener implements AdapterView.OnItemClickListener {
  final ExpertTypeRunnable parent;

  ChatBackupItemClickListener(ExpertTypeRunnable parent) {
    this.parent=parent;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
    Intent intent = new Intent(parent.activity, MyChatBackupActivity.class);
    intent.putExtra("chatType", 2);
    // Position i indexes mapList directly, so the list adapter must show that same list in the
    // same order; the gId value is the im_groupid stored by ConditionDataCallback, sent here as
    // userId.
    intent.putExtra("userId", parent.activity.mapList.get(i).get("gId").toString());
    parent.activity.startActivity(intent);
  }
}
