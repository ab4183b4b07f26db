package com.telnolio.glycuresisserviceclient.ui.mine;

class MyFeedbackRefreshListener implements com.jude.easyrecyclerview.a.i.c_2 {
    final MyFeedbackActivity activity;

    MyFeedbackRefreshListener(MyFeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Both callbacks take the same path through activity.adapter.g().
     */
    @Override
    public void a() {
        activity.adapter.g();
    }

    @Override
    public void b() {
        activity.adapter.g();
    }
}
