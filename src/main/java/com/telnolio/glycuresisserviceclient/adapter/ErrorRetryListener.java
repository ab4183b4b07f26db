package com.telnolio.glycuresisserviceclient.adapter;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

    /**
     * Both callbacks make the same adapter.resumeMore() call, so either error-view action behaves the same.
     */
    class ErrorRetryListener implements RecyclerArrayAdapter.OnErrorListener {
        final ConversationAdapter adapter;

        ErrorRetryListener(ConversationAdapter conversationAdapter) {
            adapter = conversationAdapter;
        }

        @Override
        public void onErrorShow() {
            adapter.resumeMore();
        }

        @Override
        public void onErrorClick() {
            adapter.resumeMore();
        }
    }
