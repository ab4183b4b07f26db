package com.telnolio.glycuresisserviceclient.adapter;

/**
 * Both callbacks make the same call on the adapter, so they behave identically.
 */
class LoadErrorListener implements com.jude.easyrecyclerview.a.i.c_2 {
    final TopicSelectAdapter adapter;

    LoadErrorListener(TopicSelectAdapter adapter) {
        this.adapter = adapter;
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
