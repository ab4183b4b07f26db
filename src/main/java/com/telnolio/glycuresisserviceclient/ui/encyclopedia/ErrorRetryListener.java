package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

class ErrorRetryListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {

    /**
     * Reads fragment.adapter when a callback fires, not when the listener is built.
     */
    final ArticleListFragment fragment;

    ErrorRetryListener(final ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorShow() {
        // Both error-view callbacks do the same thing and call resumeMore() on the adapter.
        fragment.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        fragment.adapter.resumeMore();
    }
}
