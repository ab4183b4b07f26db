/*
 * Delivers a result string to a callback's onSuc when a handler or thread runs it.
 */
package com.telnolio.glycuresisserviceclient.util;

class SuccessRunnable implements Runnable {
    final String result;
    final HttpCallback callback;

    SuccessRunnable(HttpCallback httpCallback,String result) {
        this.callback = httpCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuc(result);
        return;
    }
}
