package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

class ErrorRetryListener implements com.jude.easyrecyclerview.a.i.c_2 {

    /**
     * Reads fragment.adapter when a callback fires, not when the listener is built.
     */
    final ArticleListFragment fragment;

    ErrorRetryListener(final ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Both error-view callbacks do the same thing and call g() on the adapter.
        fragment.adapter.g();
    }

    @Override
    public void b() {
        fragment.adapter.g();
    }
}
