/*
 * Joins the group with the given id through a blocking chat SDK call and posts the outcome to the
 * activity's UI thread: JoinGroupSuccessRunnable on success, or JoinGroupFailureRunnable when a
 * HyphenateException is thrown.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

class JoinGroupRunnable implements Runnable {
    final TestInputNameActivity activity;
    final String groupId;

    JoinGroupRunnable(TestInputNameActivity testInputNameActivity, String str) {
        this.activity = testInputNameActivity;
        this.groupId = str;
    }

    @Override
    public void run() {
        try {
            EMClient.getInstance().groupManager().joinGroup(this.groupId);
            // This line is reached only if joinGroup returned without throwing.
            this.activity.runOnUiThread(new JoinGroupSuccessRunnable(this));
        } catch (HyphenateException e) {
            this.activity.runOnUiThread(new JoinGroupFailureRunnable(this));
            e.printStackTrace();
        }
    }
}
