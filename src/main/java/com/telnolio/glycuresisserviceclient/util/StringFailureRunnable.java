package com.telnolio.glycuresisserviceclient.util;

/**
 * Shows the server message, then passes the result text to onFailure.
 */
class StringFailureRunnable implements Runnable {
    final StringCallback callback;
    final String message;
    final String result;

    StringFailureRunnable(StringCallback stringCallback, String message,String result) {
        super();
        this.callback = stringCallback;
        this.message = message;
        this.result=result;
    }

    public void run() {
        // A null message shows as "null".
        ToastUtil.showToastText(message + "");
        callback.onFailure(result);
    }
}
