package com.telnolio.glycuresisserviceclient.ui.main;

/**
 * Task for dismissing a progress dialog on UI thread.
 */
class DismissDialogTask implements Runnable {

    final JoinRoomCallback callback;

    DismissDialogTask(JoinRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Posted from the join error path so the dismiss runs on the UI thread.
        callback.progressDialog.dismiss();
    }
}
