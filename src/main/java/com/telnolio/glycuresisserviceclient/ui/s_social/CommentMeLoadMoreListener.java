package com.telnolio.glycuresisserviceclient.ui.s_social;

class CommentMeLoadMoreListener implements com.jude.easyrecyclerview.a.i.c_2{

    final CommentMeActivity activity;
    CommentMeLoadMoreListener(CommentMeActivity activity){
        this.activity = activity;
    }

    /**
     * Both callbacks make the same adapter call, so they behave identically.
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
