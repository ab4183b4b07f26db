/*
 * Carries a call and its IOException to the main handler, where run passes both to the callback's
 * onErr.
 */
package com.telnolio.glycuresisserviceclient.util;

import java.io.IOException;

import okhttp3.Call;

class NetFailureRunnable implements Runnable {
    final NetCallback callback;
    final Call call;
    final IOException e;

    NetFailureRunnable(NetCallback netCallback, Call call, IOException e) {
        this.callback = netCallback;
        this.call = call;
        this.e = e;
    }

    public void run() {
        callback.onErr(call, e);
    }
}
