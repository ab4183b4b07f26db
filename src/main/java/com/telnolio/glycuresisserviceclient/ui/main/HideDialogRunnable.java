/*
 * Posted by DeleteMessageCallback when the delete request fails at the network level; it only
 * hides the activity's loading indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

class HideDialogRunnable implements Runnable {
    final DeleteMessageCallback parent;

    HideDialogRunnable(DeleteMessageCallback deleteMessageCallback) {
        this.parent = deleteMessageCallback;
    }

    @Override
    public void run() {
        this.parent.parent.activity.hideLoading();
    }
}
