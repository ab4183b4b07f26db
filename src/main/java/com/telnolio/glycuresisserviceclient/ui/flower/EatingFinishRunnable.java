/*
 * Posted to the main handler after each successful meal response: with a refresh layout present it
 * calls onFinish and stops the loading state; without one it returns.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class EatingFinishRunnable implements Runnable {
  final EatingDataCallback dataCallback;

  EatingFinishRunnable(EatingDataCallback parent) {
    dataCallback = parent;
  }

  @Override public void run() {
    if (dataCallback.fragment.mRefreshLayout == null) {
      return;
    }
    dataCallback.fragment.onFinish();
    dataCallback.fragment.mRefreshLayout.setLoading(false);
  }
};
