/*
 * Carries a read body and HTTP status code to the main handler, where run hands both to
 * onRawResponse.
 */
package com.telnolio.glycuresisserviceclient.util;

class NetResponseRunnable implements Runnable {
    final NetCallback callback;
    final String body;
    final int code;

    public NetResponseRunnable(NetCallback netCallback, String body,int code) {
        this.callback = netCallback;
        this.body = body;
        this.code=code;
    }

    @Override
    public void run() {
        callback.onRawResponse(body,code);
    }
}
