package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.jude.easyrecyclerview.a.i;

class ByAttentionRefreshListener implements i.c_2 {
    final ByAttentionActivity activity;

    ByAttentionRefreshListener(ByAttentionActivity activity) {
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
