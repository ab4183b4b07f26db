/*
 * Posted by StringCallback.onSuc after parsing, so onPrepare runs on the handler's thread.
 */
package com.telnolio.glycuresisserviceclient.util;

class StringStartRunnable implements Runnable {
    final StringCallback callback;

    StringStartRunnable(StringCallback stringCallback) {
        this.callback = stringCallback;
    }

    public void run() {
        callback.onPrepare();
    }
}
