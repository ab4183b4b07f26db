/*
 * When the adapter asks for more items, requests the next topic page. Passing false makes
 * ConversationListCallback append the page instead of clearing the adapter.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

class ConversationLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {
    final SelectConversationActivity activity;

    ConversationLoadMoreListener(SelectConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadTopics(false);
    }
}
