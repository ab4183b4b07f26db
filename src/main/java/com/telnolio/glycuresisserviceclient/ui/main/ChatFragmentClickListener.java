/*
 * Click listener that sends any click, whichever view it came from, to the chat fragment's
 * onHeaderClick.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

class ChatFragmentClickListener implements View.OnClickListener {

        final ChatFragment fragment;

        ChatFragmentClickListener(ChatFragment chatFragment) {
            this.fragment = chatFragment;
        }

        @Override
        public void onClick(View v) {
            fragment.onHeaderClick();
        }
    }
