/*
 * Tells the sport adapter that sportRecords changed so the list redraws; it is posted to the main
 * handler.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class SportNotifyRunnable implements Runnable {
  final SportDataCallback callback;

  SportNotifyRunnable(SportDataCallback parent) {
    callback = parent;
  }

  @Override public void run() {
    callback.fragment.adapter.notifyDataSetChanged();
  }
};
