/*
 * Posted after a failed sport request: if the refresh layout still exists it calls onFinish and
 * clears the loading state; otherwise it returns.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class SportErrorRunnable implements Runnable {
  final SportDataCallback callback;

  SportErrorRunnable(SportDataCallback parent) {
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
