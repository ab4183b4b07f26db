package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks only call adapter.g, so they behave the same.
 */
class AttentionLoadMoreListener implements com.jude.easyrecyclerview.a.i.c_2 {
    private final AttentionActivity activity;

    AttentionLoadMoreListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adapter.g();
    }

    @Override
    public void b() {
        activity.adapter.g();
    }
}
