/*
 * Carries a failed okhttp Call and its IOException from HttpCallback.onFailure to the main-thread
 * handler, where run passes both unchanged to the owner's onErr.
 */
package com.telnolio.glycuresisserviceclient.util;

import java.io.IOException;

import okhttp3.Call;

class FailureRunnable implements Runnable {
    final HttpCallback owner;
    final Call call;
    final IOException error;

    FailureRunnable(HttpCallback owner, Call call, IOException error) {
        this.owner = owner;
        this.call = call;
        this.error = error;
    }

    @Override
    public void run() {
        owner.onErr(call, error);
    }
}
