/*
 * Posted on a request failure; it only calls the callback's onPrepare.
 */
package com.telnolio.glycuresisserviceclient.util;

class FailureStartRunnable implements Runnable {
    final JsonCallback callback;

    FailureStartRunnable(JsonCallback jsonCallback) {
        this.callback = jsonCallback;
    }

    public void run() {
        callback.onPrepare();
    }
}
