/*
 * Posted to the main handler after a failed meal request: if the fragment's refresh layout still
 * exists it calls onFinish and clears the loading state, otherwise it does nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class EatingErrorRunnable implements Runnable {
  final EatingDataCallback dataCallback;

  EatingErrorRunnable(EatingDataCallback parent) {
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
