/*
 * Run on a handler thread for a non-success status: shows the bean's message as a toast, then
 * passes the raw body to onFailure2.
 */
package com.telnolio.glycuresisserviceclient.util;

import com.telnolio.glycuresisserviceclient.bean.TelnoLioJsonBean;

class FailureMessageRunnable implements Runnable {
    final TelnoLioJsonBean jsonBean;
    final String body;
    final JsonCallback callback;

    FailureMessageRunnable(JsonCallback jsonCallback, TelnoLioJsonBean
            jsonBean, String body) {
        super();
        this.callback = jsonCallback;
        this.jsonBean = jsonBean;
        this.body = body;
    }

    public void run() {
        // Appending an empty string shows a null message as the text null.
        ToastUtil.showToastText(jsonBean.getMessage() + "");
        callback.onFailure2(body);
    }
}
