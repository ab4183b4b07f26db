/*
 * Fetches a group's members through the activity's fetchAllMembers, which can throw
 * HyphenateException. The names go as a string array to ShowGroupNamesDialogRunnable on the UI
 * thread; on failure, the exception message is shown in a toast instead.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.exceptions.HyphenateException;

import android.widget.Toast;

import java.util.ArrayList;

class LoadGroupNamesRunnable implements Runnable {
    final TestInputNameActivity activity;
    final String groupId;

    LoadGroupNamesRunnable(TestInputNameActivity testInputNameActivity, String str) {
        this.activity = testInputNameActivity;
        this.groupId = str;
    }

    @Override
    public void run() {
        try {
            ArrayList fetchAllMembers = this.activity.fetchAllMembers(this.groupId);
            // The array is sized to the list, so toArray fills this array rather than allocating a
            // new one.
            String[] strArr = new String[fetchAllMembers.size()];
            this.activity.runOnUiThread(new ShowGroupNamesDialogRunnable(this, (String[]) fetchAllMembers.toArray(strArr)));
        } catch (HyphenateException e) {
            e.printStackTrace();
            // String.valueOf turns a null message into the text "null", so the toast always gets a
            // string.
            final String message = String.valueOf(e.getMessage());
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
