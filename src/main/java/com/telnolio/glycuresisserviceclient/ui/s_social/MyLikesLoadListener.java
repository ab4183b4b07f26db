package com.telnolio.glycuresisserviceclient.ui.s_social;

/**
 * Both callbacks make the same adapter.resumeMore() call, so the two events are handled alike.
 */
class MyLikesLoadListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener {
    final MyLikesActivity activity;

    MyLikesLoadListener(MyLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorShow() {
        this.activity.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        this.activity.adapter.resumeMore();
    }
}
