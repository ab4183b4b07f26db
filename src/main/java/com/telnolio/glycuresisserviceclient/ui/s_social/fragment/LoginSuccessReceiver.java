/*
 * Reloads the social feed from its first page when the login-success broadcast arrives, and
 * ignores any other action. SocialFeedFragment registers it in initView for that single action and
 * unregisters it in onDestroy.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginSuccessReceiver extends BroadcastReceiver {
    final SocialFeedFragment socialFeedFragment;

    LoginSuccessReceiver(SocialFeedFragment socialFeedFragment) {
        super();
        this.socialFeedFragment = socialFeedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "ACTION_LOGIN_SUC":
                this.socialFeedFragment.loadData(true);
                return;
            default:
                return;
        }
    }
}
