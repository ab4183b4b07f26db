package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks make the same adapter.g() call, so the two events are handled alike.
 */
class MyLikesLoadListener implements com.jude.easyrecyclerview.a.i.c_2 {
    final MyLikesActivity activity;

    MyLikesLoadListener(MyLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.adapter.g();
    }

    @Override
    public void b() {
        this.activity.adapter.g();
    }
}
