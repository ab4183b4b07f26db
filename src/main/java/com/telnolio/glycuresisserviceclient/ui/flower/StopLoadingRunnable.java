/*
 * Ends a load-more cycle: when the callback's fragment still has its refresh layout, calls
 * onFinish and then clears the layout's loading state; otherwise it does nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class StopLoadingRunnable implements Runnable {
  final GlycatedHemoglobinCallback fragment;

  StopLoadingRunnable(GlycatedHemoglobinCallback fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.fragment.mRefreshLayout == null) {
      return;
    }
    fragment.fragment.onFinish();
    fragment.fragment.mRefreshLayout.setLoading(false);
  }
}
