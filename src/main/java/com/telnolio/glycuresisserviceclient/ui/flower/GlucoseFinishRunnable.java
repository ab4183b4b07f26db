package com.telnolio.glycuresisserviceclient.ui.flower;

/**
 * Posted from onPrepare: when the glucose fragment still has a refresh layout it calls onFinish
 * and stops the loading state; otherwise it does nothing.
 */
class GlucoseFinishRunnable implements Runnable {
  final GlucoseDataCallback callback;

  GlucoseFinishRunnable(GlucoseDataCallback parent) {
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
