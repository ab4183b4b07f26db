/*
 * Shows a long toast naming the member who left the chat room, using the fragment's current
 * activity as context.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.widget.Toast;

class MemberExitToast implements Runnable {

        final ChatFragment.ChatRoomListener listener;
        final String username;

        MemberExitToast(ChatFragment.ChatRoomListener listener, String username) {
            this.listener = listener;
            this.username = username;
        }

        @Override
        public void run() {
            Toast.makeText(listener.fragment.getActivity(), "member exit:" + username, Toast.LENGTH_LONG).show();
        }
    }
