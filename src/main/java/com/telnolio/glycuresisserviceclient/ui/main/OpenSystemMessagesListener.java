package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system message list screen when the fragment's system message row is tapped, using the
 * owner as context and to start the activity.
 */
class OpenSystemMessagesListener implements View.OnClickListener {
    final MessageListFragment owner;

    OpenSystemMessagesListener(MessageListFragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), SystemMessageListActivity.class));

    }
}
