/*
 * Forwards the adapter's load-more event to the fragment as a next-page load, which increases
 * pageNum before sending the request.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

class LoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {

    final ArticleListFragment fragment;

    LoadMoreListener(final ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadArticles(false);
    }
}
