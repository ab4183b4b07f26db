/*
 * Restarts load-more as soon as the error footer appears and again when it is tapped, since both
 * callbacks call resumeMore().
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

class CommentMeLoadMoreListener implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener{

    final CommentMeActivity activity;
    CommentMeLoadMoreListener(CommentMeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorShow() {
        activity.adapter.resumeMore();
    }

    @Override
    public void onErrorClick() {
        activity.adapter.resumeMore();
    }
}
