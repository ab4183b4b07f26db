/*
 * Tells the meal adapter that eatingList changed so the list redraws; it is posted to the main
 * handler.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class EatingNotifyRunnable implements Runnable {
  final EatingDataCallback dataCallback;

  EatingNotifyRunnable(EatingDataCallback parent) {
    dataCallback = parent;
  }

  @Override public void run() {
    dataCallback.fragment.adapter.notifyDataSetChanged();
  }
};
