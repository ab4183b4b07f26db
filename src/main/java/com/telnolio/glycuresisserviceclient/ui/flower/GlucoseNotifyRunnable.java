/*
 * Tells the glucose adapter that glucoseList changed so the list redraws; it is posted to the main
 * handler.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class GlucoseNotifyRunnable implements Runnable {
  final GlucoseDataCallback callback;

  GlucoseNotifyRunnable(GlucoseDataCallback parent) {
    callback = parent;
  }

  @Override public void run() {
    callback.fragment.adapter.notifyDataSetChanged();
  }
};
