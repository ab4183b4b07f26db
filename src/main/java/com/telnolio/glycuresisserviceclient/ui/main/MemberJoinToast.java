/*
 * Shows a long toast with the user name of a member who joined the chat room; the text is fixed
 * English, not a string resource.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.widget.Toast;

class MemberJoinToast implements Runnable {

        final ChatFragment.ChatRoomListener listener;
        final String username;

        MemberJoinToast(ChatFragment.ChatRoomListener listener, String username) {
            this.listener = listener;
            this.username = username;
        }

        @Override
        public void run() {
            Toast.makeText(listener.fragment.getActivity(), "member join:" + username, Toast.LENGTH_LONG).show();
        }
    }
