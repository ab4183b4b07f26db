/*
 * Turns logout results into UI feedback. Message 0 shows the success toast and finishes the
 * activity, message 1 shows the failure toast and leaves the activity open, and any other code is
 * ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Handler;
import android.os.Message;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class LogoutHandler extends Handler {
    final TestInputNameActivity activity;

    LogoutHandler(TestInputNameActivity testInputNameActivity) {
        this.activity = testInputNameActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                ToastUtil.showToastRes(R.string.logout_suc);
                this.activity.finish();
                return;
            case 1:
                ToastUtil.showToastRes(R.string.logout_fal);
                return;
            default:
                return;
        }
    }
}
