/*
 * Posted to the main handler after a check list page is parsed. Ends loading through onFinish and
 * the layout's loading flag, unless the layout is null.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class CheckListLoadDoneRunnable implements Runnable {
    final CheckListResultCallback parent;

    CheckListLoadDoneRunnable(CheckListResultCallback callback) {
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
