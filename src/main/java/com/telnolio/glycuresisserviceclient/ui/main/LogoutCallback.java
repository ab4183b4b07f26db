/*
 * Receives the chat SDK's asynchronous logout result and passes it to the activity's handler as
 * message 0 for success or 1 for failure; progress values are only logged.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.EMCallBack;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class LogoutCallback implements EMCallBack {
    final LogoutRunnable parent;

    LogoutCallback(LogoutRunnable logoutRunnable) {
        this.parent = logoutRunnable;
    }

    @Override
    public void onSuccess() {
        this.parent.activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(int i, String str) {
        this.parent.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onProgress(int i, String str) {
        LogUtil.debug("onProgress --- > " + i);
    }
}
