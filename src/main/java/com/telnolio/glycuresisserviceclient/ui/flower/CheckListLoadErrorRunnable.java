/*
 * Posted to the main handler after a check list request fails. Ends loading the same way, unless
 * the refresh layout is null.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class CheckListLoadErrorRunnable implements Runnable {
    final CheckListResultCallback parent;

    CheckListLoadErrorRunnable(CheckListResultCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        if (parent.fragment.mRefreshLayout == null) {
            return;
        }
        parent.fragment.onFinish();
        parent.fragment.mRefreshLayout.setLoading(false);
    }
}
