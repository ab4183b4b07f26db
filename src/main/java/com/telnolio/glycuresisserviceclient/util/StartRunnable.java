/*
 * Posted by JsonCallback before its status branch, so onPrepare runs on the handler's thread.
 */
package com.telnolio.glycuresisserviceclient.util;

class StartRunnable implements Runnable {
    final JsonCallback callback;

    StartRunnable(JsonCallback jsonCallback) {
        super();
        this.callback = jsonCallback;
    }

    public void run() {
        callback.onPrepare();
    }
}
