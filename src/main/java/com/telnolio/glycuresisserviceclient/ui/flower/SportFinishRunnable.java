/*
 * Posted after a sport response is handled: if the refresh layout still exists it calls onFinish
 * and clears the loading state; otherwise it returns.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class SportFinishRunnable implements Runnable {
  final SportDataCallback callback;

  SportFinishRunnable(SportDataCallback parent) {
    callback = parent;
  }

  @Override public void run() {
    if (callback.fragment.mRefreshLayout == null) {
      return;
    }
    callback.fragment.onFinish();
    callback.fragment.mRefreshLayout.setLoading(false);
  }
};
