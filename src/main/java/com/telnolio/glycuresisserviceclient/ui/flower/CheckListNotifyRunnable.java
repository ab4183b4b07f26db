/*
 * Posted to the main handler so the check list adapter redraws after records are appended.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

class CheckListNotifyRunnable implements Runnable {
    final CheckListResultCallback parent;

    CheckListNotifyRunnable(CheckListResultCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        parent.fragment.adapter.notifyDataSetChanged();
    }
}
