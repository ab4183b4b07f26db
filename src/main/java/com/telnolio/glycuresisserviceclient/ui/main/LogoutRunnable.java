/*
 * Starts a chat SDK logout with false as its first argument; LogoutCallback routes the result
 * through the activity's handler.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMClient;

class LogoutRunnable implements Runnable {
    final TestInputNameActivity activity;

    LogoutRunnable(TestInputNameActivity testInputNameActivity) {
        this.activity = testInputNameActivity;
    }

    @Override
    public void run() {
        EMClient.getInstance().logout(false, new LogoutCallback(this));
    }
}
