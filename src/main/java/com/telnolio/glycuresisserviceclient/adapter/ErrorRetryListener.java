package com.telnolio.glycuresisserviceclient.adapter;

import com.jude.easyrecyclerview.a.i;

    /**
     * Both callbacks make the same adapter.g() call, so either error-view action behaves the same.
     */
    class ErrorRetryListener implements i.c_2 {
        final ConversationAdapter adapter;

        ErrorRetryListener(ConversationAdapter conversationAdapter) {
            adapter = conversationAdapter;
        }

        @Override
        public void a() {
            adapter.g();
        }

        @Override
        public void b() {
            adapter.g();
        }
    }
