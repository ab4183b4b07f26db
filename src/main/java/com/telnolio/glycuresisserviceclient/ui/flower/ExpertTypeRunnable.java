/*
 * For a worker whose expert type equals the expert_type_2 string, hides the send button, shows the
 * group-list area and fills listview with mapList rows that open chat backups on tap; any other
 * expert type leaves the screen unchanged.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.MapGroupAdapter;
import com.telnolio.glycuresisserviceclient.bean.Worker;

class ExpertTypeRunnable implements Runnable {
  final PatientConditionActivity activity;

  ExpertTypeRunnable(PatientConditionActivity parent) {
    activity = parent;
  }

  @Override public void run() {
    // The expected value comes from a string resource, so it is compared against the text that
    // resource resolves to.
    if (Worker.getInstance().getExpert_type().equals(activity.getString(R.string.expert_type_2))) {
      activity.btnSend.setVisibility(View.GONE);
      activity.linearMoreGorup.setVisibility(View.VISIBLE);
      activity.listview.setOnItemClickListener(new ChatBackupItemClickListener(this));
      MapGroupAdapter adapter = new MapGroupAdapter(activity, 0, activity.mapList);
      activity.listview.setAdapter(adapter);
    }
  }
};
