/*
 * Creates a chat group whose members are the ids typed into the activity's etName field, using
 * blocking chat SDK calls. It then posts the outcome back to the UI thread: on success
 * CreateGroupSuccessRunnable reloads the group list, and on failure the exception message is shown
 * in a toast.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import android.widget.Toast;

class CreateGroupRunnable implements Runnable {
    final TestInputNameActivity activity;

    CreateGroupRunnable(TestInputNameActivity testInputNameActivity) {
        this.activity = testInputNameActivity;
    }

    @Override
    public void run() {
        // Ids are separated by semicolons, so "a;b" becomes the two members "a" and "b".
        String[] split = this.activity.etName.getText().toString().split(";");
        try {
            EMGroupManager.EMGroupOptions eMGroupOptions = new EMGroupManager.EMGroupOptions();
            // The group holds at most 200 members, invitations need confirmation, and the public
            // style lets anyone join.
            eMGroupOptions.maxUsers = 200;
            eMGroupOptions.inviteNeedConfirm = true;
            String str = EMClient.getInstance().getCurrentUser() + "邀请加入群：群聊名";
            EMGroupManager.EMGroupStyle eMGroupStyle = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
            eMGroupOptions.style = eMGroupStyle;
            // This call throws HyphenateException on failure, so the success runnable is posted
            // only once it returns normally.
            EMClient.getInstance().groupManager().createGroup("群聊名", "群聊描述", split, str, eMGroupOptions);
            this.activity.runOnUiThread(new CreateGroupSuccessRunnable(this));
        } catch (HyphenateException e) {
            e.printStackTrace();
            LogUtil.info("catch--------------");
            final String message = e.getMessage();
            // Toasts must be shown on the main thread, so the message is posted back to it.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
