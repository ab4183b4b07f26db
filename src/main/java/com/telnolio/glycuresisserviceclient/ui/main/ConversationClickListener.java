package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMConversation;

/**
 * Forwards a tap on a conversation row to the fragment's selectListener, passing the conversation
 * at the tapped position. It is installed only when selectListener is non-null.
 */
class ConversationClickListener implements AdapterView.OnItemClickListener {

    final  MessageListFragment owner ;

    ConversationClickListener(MessageListFragment fragment){
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = owner.conversationList.getItem(position);
        owner.selectListener.onConversationSelected(conversation);

    }
}
