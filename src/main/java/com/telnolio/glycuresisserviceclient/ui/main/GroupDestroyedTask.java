/*
 * Reacts to a destroyed group: if it is the conversation the fragment shows, it toasts the notice
 * and closes the hosting activity; events for other groups are ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.app.Activity;
import android.widget.Toast;

import com.telnolio.glycuresisserviceclient.R;

class GroupDestroyedTask implements Runnable {

        final ChatFragment.GroupChatListener listener;
        final String groupId;

        GroupDestroyedTask(ChatFragment.GroupChatListener listener, String groupId) {
            this.listener = listener;
            this.groupId = groupId;
        }

        @Override
        public void run() {
            if (listener.fragment.conversationId.equals(groupId)) {
                Toast.makeText(listener.fragment.getActivity(), R.string.the_current_group_destroyed, Toast.LENGTH_LONG).show();
                Activity activity = listener.fragment.getActivity();
                // getActivity can return null once the fragment is detached, and the isFinishing
                // check stops the activity from being finished twice.
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
