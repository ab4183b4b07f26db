/*
 * Keeps a DeleteResultCallback only to reach the activity, and when run it just hides the
 * activity's loading indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

class DismissDialogRunnable implements Runnable {
    final DeleteResultCallback holder;

    DismissDialogRunnable(DeleteResultCallback deleteResultCallback) {
        this.holder = deleteResultCallback;
    }

    @Override
    public void run() {
        this.holder.parent.activity.hideLoading();
    }
}
