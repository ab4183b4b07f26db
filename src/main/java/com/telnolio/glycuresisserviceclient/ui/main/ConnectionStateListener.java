/*
 * Turns IM connection events into fragment state. A disconnect caused by user removal, a login on
 * another device or a server restriction only sets conflict. Any other disconnect posts message 0
 * to refreshHandler, and connecting posts message 1.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

class ConnectionStateListener implements EMConnectionListener{

    final MessageListFragment owner;

    ConnectionStateListener(MessageListFragment owner){
        this.owner = owner;
    }

    @Override
    public void onDisconnected(int error) {
        if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED) {
            owner.conflict = true;
        } else {
            owner.refreshHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onConnected() {
        owner.refreshHandler.sendEmptyMessage(1);
    }
}
