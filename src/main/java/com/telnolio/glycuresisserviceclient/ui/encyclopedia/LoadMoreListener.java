package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

class LoadMoreListener implements com.jude.easyrecyclerview.a.i.f {

    final ArticleListFragment fragment;

    LoadMoreListener(final ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b_() {
        // loadArticles(false) advances pageNum before it sends the request.
        fragment.loadArticles(false);
    }
}
