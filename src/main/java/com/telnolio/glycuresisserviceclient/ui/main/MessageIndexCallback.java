package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.util.StringCallback;

import org.json.JSONException;

/**
 * Routes the message index response to the fragment's handleMessageIndex and turns the busy toggle
 * off in onPrepare; failures are ignored.
 */
class MessageIndexCallback extends StringCallback {
    final MessageListFragment owner;
    MessageIndexCallback(MessageListFragment fragment){
        owner = fragment;
    }
    @Override
    protected void onFailure(String response) {
    }

    @Override
    protected void onSuccess(String response) throws JSONException {
        owner.handleMessageIndex(response);
    }

    @Override
    protected void onPrepare() {
        // Clears the activity's busy toggle, which refreshIfReady switched on through onTaskStart.
        owner.onFinish();
    }


}
