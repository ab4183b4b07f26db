/*
 * Handles a destroyed chat room: when the room id matches the fragment's conversation, it shows
 * the notice and finishes the activity; otherwise it does nothing.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.app.Activity;
import android.widget.Toast;

import com.telnolio.glycuresisserviceclient.R;

class RoomDestroyedNotifier implements Runnable {

        final ChatFragment.ChatRoomListener listener;
        final String roomId;

        RoomDestroyedNotifier(ChatFragment.ChatRoomListener listener, String roomId) {
            this.listener = listener;
            this.roomId = roomId;
        }

        @Override
        public void run() {
            // equals is called on roomId, so a null room id would throw, while a null conversation
            // id just fails the match.
            if (roomId.equals(listener.fragment.conversationId)) {
                Toast.makeText(listener.fragment.getActivity(), R.string.the_current_chat_room_destroyed, Toast.LENGTH_LONG).show();
                Activity activity = listener.fragment.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
